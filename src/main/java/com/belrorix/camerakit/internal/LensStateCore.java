package com.belrorix.camerakit.internal;

// A lens processing core of a session: the state of the applied lenses.
public final class LensStateCore implements LayerTransformer {
    public final ComponentHost environment;

    public LensStateCore(ComponentHost environment) {
        this.environment = environment;
    }
}
