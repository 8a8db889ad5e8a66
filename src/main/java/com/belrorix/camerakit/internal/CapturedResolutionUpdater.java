/*
 * Each accept computes the new size with ProcessingResolutionUpdater.scaledTo, from the holder's
 * current size and the snapshot's long value, and writes it back, so the holder's field is
 * overwritten on every snapshot.
 */
package com.belrorix.camerakit.internal;

// Sets the captured resolution from each configuration snapshot's PROCESSING_CAPTURED_IMAGE_RESOLUTION.
public final class CapturedResolutionUpdater implements Consumer2 {
    public final ResolutionHolder resolution;

    public CapturedResolutionUpdater(ResolutionHolder resolution) {
        this.resolution = resolution;
    }

    @Override
    public void accept(Object snapshot) {
        resolution.size = ProcessingResolutionUpdater.scaledTo(resolution.size,
                ConfigurationSnapshot.of(snapshot).getLong(ConfigurationKey.PROCESSING_CAPTURED_IMAGE_RESOLUTION));
    }
}
