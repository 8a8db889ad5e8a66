/*
 * A stateless Function, shared through INSTANCE, that rejects a null argument and converts any
 * Iterable through IterableConverter.convert.
 */
package com.belrorix.camerakit.internal;

public final class ToIterableMapper implements Function {
    public static final ToIterableMapper INSTANCE = new ToIterableMapper();

    @Override
    public final Object apply(Object value) {
        Checks.checkNotNullParameter((Iterable) value, "p0");
        return IterableConverter.convert((Iterable) value);
    }
}
