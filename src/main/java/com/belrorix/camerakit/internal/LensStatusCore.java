package com.belrorix.camerakit.internal;

// A lens processing core of a session: the status of the applied lenses.
public final class LensStatusCore implements LayerTransformer {
    public final ComponentHost environment;

    public LensStatusCore(ComponentHost environment) {
        this.environment = environment;
    }
}
