package com.belrorix.camerakit.internal;

// The viewport controller of one lens core, at the captured resolution.
public final class DefaultViewportController implements ViewportController {
    public final ResolutionHolder capturedResolution;
    public final ComponentHost lensCore;

    public DefaultViewportController(ResolutionHolder capturedResolution, ComponentHost lensCore) {
        this.capturedResolution = capturedResolution;
        this.lensCore = lensCore;
    }
}
