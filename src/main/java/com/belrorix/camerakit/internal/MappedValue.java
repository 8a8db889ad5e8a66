/*
 * Holds one untyped value in a final field, set once at construction.
 */
package com.belrorix.camerakit.internal;

public final class MappedValue {
    public final Object value;

    public MappedValue(Object value) {
        this.value = value;
    }
}
