/*
 * A single shared marker; the private constructor keeps INSTANCE the only one.
 */
package com.belrorix.camerakit.internal;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {}
}
