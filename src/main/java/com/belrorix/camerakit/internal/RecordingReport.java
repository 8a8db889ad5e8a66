/*
 * A business event: a recording made.
 */
package com.belrorix.camerakit.internal;

/**
 * The fields are public and final, so readers use them directly and nothing is changed after
 * construction.
 */
public final class RecordingReport implements BusinessEvent {
    public final long timestamp;
    public final CameraFacing camera;
    public final MediaKind mediaKind;
    /**
     * The recording's length in seconds, kept as a double so fractions of a second are preserved.
     */
    public final double recordingTimeSec;
    /**
     * Typed as Object, so any lens identifier, or null, is accepted without a check.
     */
    public final Object lensId;

    public RecordingReport(long timestamp, CameraFacing camera, MediaKind mediaKind, double recordingTimeSec, Object lensId) {
        this.timestamp = timestamp;
        this.camera = camera;
        this.mediaKind = mediaKind;
        this.recordingTimeSec = recordingTimeSec;
        this.lensId = lensId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
