package com.belrorix.camerakit.internal;

// The lens repository the adjustments component takes from its parent.
public final class RepositoryDependency implements Provider {
    public final AdjustmentsDependencies dependencies;

    public RepositoryDependency(AdjustmentsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return dependencies.lensRepository();
    }
}
