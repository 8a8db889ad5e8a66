/*
 * Casts each value to the given type; a value of another type throws ClassCastException, and null
 * passes through.
 */
package com.belrorix.camerakit.internal;

public final class CastFunction implements Function {
    public final Class type;

    public CastFunction(Class type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        return this.type.cast(value);
    }
}
