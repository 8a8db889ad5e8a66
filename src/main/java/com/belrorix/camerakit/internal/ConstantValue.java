/*
 * The constructor is private, so INSTANCE is the only object of this class.
 */
package com.belrorix.camerakit.internal;

public final class ConstantValue {
    public static final ConstantValue INSTANCE = new ConstantValue();

    private ConstantValue() {}
}
