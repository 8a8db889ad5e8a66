/*
 * An OptionalValue that carries one value object.
 */
package com.belrorix.camerakit.internal;

public final class PresentValue implements OptionalValue {
    public final Object value;

    public PresentValue(Object value) {
        this.value = value;
    }
}
