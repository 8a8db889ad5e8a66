package com.belrorix.camerakit.internal;

// Render parameters for a video recording.
public final class VideoParams extends RenderParams {
    public VideoParams(CameraFacing facing, ProcessingSize inputSize, ProcessingSize outputSize) {
        super(facing, inputSize, outputSize);
    }
}
