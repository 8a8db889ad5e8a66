/*
 * Wraps a copy of the given map, so later changes to the caller's map do not show here; equals,
 * hashCode and toString all defer to that copy.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

// Immutable attributes of an address group, by key.
public final class AddressAttributes {
    public static final AddressAttributes EMPTY = new AddressAttributes(Collections.emptyMap());
    public final Map data;

    public AddressAttributes(Map data) {
        // The copy is an IdentityHashMap, so keys match by reference, not by equals; the
        // unmodifiable wrapper makes the field read-only.
        this.data = Collections.unmodifiableMap(new IdentityHashMap(data));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AddressAttributes && data.equals(((AddressAttributes) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
