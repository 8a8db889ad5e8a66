/*
 * Entries are copied into a new HashMap and wrapped unmodifiable, so later changes to the caller's
 * map never show here.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// An immutable map of providers by name.
public final class ProviderMap {
    public static final ProviderMap EMPTY = new ProviderMap(Collections.emptyMap());
    private final Map entries;

    private ProviderMap(Map entries) {
        this.entries = entries;
    }

    public static ProviderMap of(Map entries) {
        return new ProviderMap(Collections.unmodifiableMap(new HashMap(entries)));
    }

    /**
     * Returns null for a key with no entry.
     */
    public final Object get(Object key) {
        return entries.get(key);
    }
}
