package com.belrorix.camerakit.internal;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

// The shared map with no entries; it can't be changed.
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {}

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
