/*
 * An immutable request. The constructor stores its arguments and each getter returns one of them,
 * except getProcessingSize, which reads the texture's width and height at the time of the call.
 * Only texture is checked for null.
 */
package com.belrorix.camerakit.internal;

// An image-processing request over a processed texture, processed at the texture's own size.
public final class WithTexture extends ImageProcessingRequest {
    public final ProcessedTexture texture;
    public final int rotationDegrees;
    public final boolean mirror;
    public final long timestampNanos;
    public final CropRect cropRect;
    public final int outputRotationDegrees;
    public final boolean allowDownscaling;

    public WithTexture(ProcessedTexture texture, int rotationDegrees, boolean mirror, long timestampNanos,
                       CropRect cropRect, int outputRotationDegrees, boolean allowDownscaling) {
        // getProcessingSize dereferences the texture, so a null one is refused here.
        Checks.checkNotNullParameter(texture, "texture");
        this.texture = texture;
        this.rotationDegrees = rotationDegrees;
        this.mirror = mirror;
        this.timestampNanos = timestampNanos;
        this.cropRect = cropRect;
        this.outputRotationDegrees = outputRotationDegrees;
        this.allowDownscaling = allowDownscaling;
    }

    @Override
    public boolean isAllowDownscaling() {
        return allowDownscaling;
    }

    @Override
    public CropRect getCropRect() {
        return cropRect;
    }

    @Override
    public ProcessingSize getProcessingSize() {
        return new ProcessingSize(texture.getWidth(), texture.getHeight());
    }

    @Override
    public long getTimestampNanos() {
        return timestampNanos;
    }

    @Override
    public int getOutputRotationDegrees() {
        return outputRotationDegrees;
    }

    @Override
    public boolean isMirror() {
        return mirror;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
