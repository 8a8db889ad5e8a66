package com.belrorix.camerakit.internal;

// A lens processing core of a session: renders the preview.
public final class PreviewCore implements LayerTransformer {
    public final ComponentHost environment;

    public PreviewCore(ComponentHost environment) {
        this.environment = environment;
    }
}
