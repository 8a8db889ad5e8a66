package com.belrorix.camerakit.internal;

// Sets the processing resolution from each configuration snapshot's PROCESSING_IMAGE_RESOLUTION.
public final class ProcessingResolutionUpdater implements Consumer2 {
    public final ResolutionHolder resolution;

    public ProcessingResolutionUpdater(ResolutionHolder resolution) {
        this.resolution = resolution;
    }

    @Override
    public void accept(Object snapshot) {
        resolution.size = scaledTo(resolution.size, ConfigurationSnapshot.of(snapshot).getLong(ConfigurationKey.PROCESSING_IMAGE_RESOLUTION));
    }

    /**
     * The size whose long side is longSide, in the aspect ratio of size; a long side of 0 or less
     * keeps size. Example: 960x540 to 1280 gives 1280x720.
     */
    public static ProcessingSize scaledTo(ProcessingSize size, long longSide) {
        int current = Math.max(size.width, size.height);
        if (longSide <= 0 || current == 0) {
            return size;
        }
        return new ProcessingSize((int) (size.width * longSide / current), (int) (size.height * longSide / current));
    }
}
