package com.belrorix.camerakit.internal;

// A request to process one image: its orientation, crop, timing and output settings.
public abstract class ImageProcessingRequest {
    public abstract boolean isAllowDownscaling();

    public abstract CropRect getCropRect();

    public abstract ProcessingSize getProcessingSize();

    public abstract long getTimestampNanos();

    public abstract int getOutputRotationDegrees();

    public abstract boolean isMirror();

    public abstract int getRotationDegrees();
}
