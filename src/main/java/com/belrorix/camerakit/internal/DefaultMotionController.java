package com.belrorix.camerakit.internal;

// The motion controller of one lens core, at the processing resolution and size.
public final class DefaultMotionController implements MotionController {
    public final ComponentHost lensCore;
    public final ResolutionHolder processingResolution;
    public final SizeSource processingSize;

    public DefaultMotionController(ComponentHost lensCore, ResolutionHolder processingResolution, SizeSource processingSize) {
        this.lensCore = lensCore;
        this.processingResolution = processingResolution;
        this.processingSize = processingSize;
    }
}
