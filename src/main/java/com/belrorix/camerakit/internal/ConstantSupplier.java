/*
 * An Action that returns the shared ConstantValue.INSTANCE on every call and keeps no state.
 */
package com.belrorix.camerakit.internal;

public final class ConstantSupplier implements Action {

    @Override
    public final Object invoke() {
        return ConstantValue.INSTANCE;
    }
}
