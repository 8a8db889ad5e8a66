/*
 * Provider whose get returns the shared SharedInstances.instance on every call.
 */
package com.belrorix.camerakit.internal;

public final class ConstantSupplier4 implements Provider {

    @Override
    public final Object get() {
        return SharedInstances.instance;
    }
}
