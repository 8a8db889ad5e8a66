package com.belrorix.camerakit.internal;

import java.util.Locale;

// The name of one header; names are kept in lower case.
public final class MetadataKey {
    public final String name;

    public MetadataKey(String name) {
        this.name = name.toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MetadataKey && name.equals(((MetadataKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
