package com.belrorix.camerakit.internal;

// A lens processing core of a session: the frames the lenses are applied to.
public final class FrameCore implements LayerTransformer {
    public final ComponentHost environment;

    public FrameCore(ComponentHost environment) {
        this.environment = environment;
    }
}
