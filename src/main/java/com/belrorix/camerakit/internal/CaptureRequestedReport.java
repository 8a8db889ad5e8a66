/*
 * A business event: a capture the user asked for.
 */
package com.belrorix.camerakit.internal;

public final class CaptureRequestedReport implements BusinessEvent {
    public final long timestamp;
    public final String captureId;
    /**
     * An untyped Object, while CaptureRequestedEvent.setLensId takes a String; no conversion
     * happens here.
     */
    public final Object lensId;

    public CaptureRequestedReport(long timestamp, String captureId, Object lensId) {
        this.timestamp = timestamp;
        this.captureId = captureId;
        this.lensId = lensId;
    }

    @Override
    public long getTimestamp() {
        // Returns the time given at construction; no clock is read.
        return timestamp;
    }
}
