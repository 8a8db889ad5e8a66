package com.belrorix.camerakit.internal;

// Render parameters for a photo capture.
public final class PhotoParams extends RenderParams {
    public PhotoParams(CameraFacing facing, ProcessingSize inputSize, ProcessingSize outputSize) {
        super(facing, inputSize, outputSize);
    }
}
