package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// The headers sent with a call, in the order added; a key may appear more than once.
public final class Metadata implements RequestMetadata {
    private final List<Object[]> entries = new ArrayList<>();

    public final void put(MetadataKey key, Object value) {
        Preconditions.checkNotNull(key, "key");
        entries.add(new Object[] {key, Preconditions.checkNotNull(value, "value")});
    }

    // The last value added under the key, or null.
    public final Object get(MetadataKey key) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i)[0].equals(key)) {
                return entries.get(i)[1];
            }
        }
        return null;
    }
}
