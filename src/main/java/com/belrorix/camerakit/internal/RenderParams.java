package com.belrorix.camerakit.internal;

// What the lens core renders for: the camera facing, the input texture size and the output size.
public abstract class RenderParams {
    public final CameraFacing facing;
    public final ProcessingSize inputSize;
    public final ProcessingSize outputSize;

    public RenderParams(CameraFacing facing, ProcessingSize inputSize, ProcessingSize outputSize) {
        this.facing = facing;
        this.inputSize = inputSize;
        this.outputSize = outputSize;
    }
}
