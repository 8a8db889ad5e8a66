package com.belrorix.camerakit.internal;

// Makes the adjustments over the transformed lens repository and the context.
public final class AdjustmentsFactory implements Provider {
    public AdjustmentsFactory(Provider repository, ContextDependency context) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The lens adjustments store is not part of this build");
    }
}
