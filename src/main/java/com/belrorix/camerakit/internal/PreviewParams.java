/*
 * Preview render parameters: camera facing, input size and output size, passed unchanged to
 * RenderParams.
 */
package com.belrorix.camerakit.internal;

// Render parameters for a preview.
public final class PreviewParams extends RenderParams {
    public PreviewParams(CameraFacing facing, ProcessingSize inputSize, ProcessingSize outputSize) {
        super(facing, inputSize, outputSize);
    }
}
