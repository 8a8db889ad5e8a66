package com.belrorix.camerakit.internal;

public final class EmptyProvider implements ValueSupplier {
    @Override
    public final Object get() {
        return NoValue.INSTANCE;
    }
}
