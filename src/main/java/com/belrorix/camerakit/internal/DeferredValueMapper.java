package com.belrorix.camerakit.internal;

public final class DeferredValueMapper implements Function {
    public final Action supplier;

    public DeferredValueMapper(Action supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object apply(Object obj) {
        Checks.checkNotNullParameter((Long) obj, "it");
        return (DeferredValue) this.supplier.invoke();
    }
}
