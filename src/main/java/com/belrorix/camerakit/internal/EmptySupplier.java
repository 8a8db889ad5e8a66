/*
 * Action whose invoke always returns the shared EmptyValue.EMPTY constant.
 */
package com.belrorix.camerakit.internal;

public final class EmptySupplier implements Action {
    @Override
    public final Object invoke() {
        return EmptyValue.EMPTY;
    }
}
