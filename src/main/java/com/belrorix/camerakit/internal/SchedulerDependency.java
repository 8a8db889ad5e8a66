package com.belrorix.camerakit.internal;

// The schedulers the adjustments component takes from its parent.
public final class SchedulerDependency implements Provider {
    public final AdjustmentsDependencies dependencies;

    public SchedulerDependency(AdjustmentsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return dependencies.schedulers();
    }
}
