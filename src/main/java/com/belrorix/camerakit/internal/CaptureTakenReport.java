/*
 * A business event: a capture taken.
 */
package com.belrorix.camerakit.internal;

public final class CaptureTakenReport implements BusinessEvent {
    public final long timestamp;
    /**
     * The lens id is an untyped Object here, while CaptureTakenEvent takes a String.
     */
    public final Object lensId;
    public final String captureId;
    public final String mediaType;
    public final long width;
    public final long height;
    /**
     * Stored as given; UNRECOGNIZED fails only if it reaches CaptureTakenEvent.setCamera, where
     * the getNumber() call throws.
     */
    public final CameraTypeProto camera;

    public CaptureTakenReport(long timestamp, Object lensId, String captureId, String mediaType, long width, long height, CameraTypeProto camera) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.captureId = captureId;
        this.mediaType = mediaType;
        this.width = width;
        this.height = height;
        this.camera = camera;
    }

    @Override
    public long getTimestamp() {
        // Returns the stored time; no clock is read.
        return timestamp;
    }
}
