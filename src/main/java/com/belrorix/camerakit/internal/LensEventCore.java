package com.belrorix.camerakit.internal;

// A lens processing core of a session: the events of the applied lenses.
public final class LensEventCore implements LayerTransformer {
    public final ComponentHost environment;

    public LensEventCore(ComponentHost environment) {
        this.environment = environment;
    }
}
