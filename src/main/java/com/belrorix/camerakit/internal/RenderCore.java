package com.belrorix.camerakit.internal;

// A lens processing core of a session: renders the applied lenses.
public final class RenderCore implements LayerTransformer {
    public final ComponentHost environment;

    public RenderCore(ComponentHost environment) {
        this.environment = environment;
    }
}
