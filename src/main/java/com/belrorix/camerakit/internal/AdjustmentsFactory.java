package com.belrorix.camerakit.internal;

// Makes the adjustments over the transformed lens repository and the context.
public final class AdjustmentsFactory implements Provider {
    public final Provider repository;
    public final ContextDependency context;

    public AdjustmentsFactory(Provider repository, ContextDependency context) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The lens adjustments store is not part of this build");
    }
}
