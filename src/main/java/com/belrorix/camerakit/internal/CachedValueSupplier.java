/*
 * Provider that on every get() reads a map from mapSupplier, the Long held by timeout and a
 * SchedulersHolder from fallbackSupplier, and hands all three to CachedValues.resolve.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class CachedValueSupplier implements Provider {
    public final Provider mapSupplier;
    public final ValueHolder timeout;
    public final Provider fallbackSupplier;

    public CachedValueSupplier(SchedulersHolderProvider fallbackSupplier, ValueHolder timeout, Provider mapSupplier) {
        this.mapSupplier = mapSupplier;
        this.timeout = timeout;
        this.fallbackSupplier = fallbackSupplier;
    }

    @Override
    public final Object get() {
        return CachedValues.resolve(
            (Map) this.mapSupplier.get(),
            ((Long) this.timeout.value).longValue(),
            (SchedulersHolder) this.fallbackSupplier.get()
        );
    }
}
