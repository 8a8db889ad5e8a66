package com.belrorix.camerakit.internal;

// The context the adjustments component takes from its parent.
public final class ContextDependency implements Provider {
    public final AdjustmentsDependencies dependencies;

    public ContextDependency(AdjustmentsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return dependencies.context();
    }
}
