package com.belrorix.camerakit.internal;

// Builds the lens adjustments component of a lenses component.
public final class ComponentGraphBuilder {
    public AdjustmentsDependencies dependencies;
    public Consumer3 repositoryTransformer;
    public Observable2 externalView;

    public ComponentGraphBuilder(DefaultLensesComponent lensesComponent) {
        this.dependencies = lensesComponent;
    }
}
