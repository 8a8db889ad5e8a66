/*
 * A business event: a camera session that failed to open.
 */
package com.belrorix.camerakit.internal;

/**
 * Immutable record: each field is public and final and set only by the constructor; getTimestamp
 * returns the same timestamp given there.
 */
public final class OpenCameraSessionFailedReport implements BusinessEvent {
    public final long timestamp;
    public final String cameraId;
    /**
     * Typed Object, unlike the String cameraId, so any value or null is stored as passed.
     */
    public final Object lensId;
    public final String errorType;
    public final String errorMessage;

    public OpenCameraSessionFailedReport(long timestamp, String cameraId, Object lensId, String errorType, String errorMessage) {
        this.timestamp = timestamp;
        this.cameraId = cameraId;
        this.lensId = lensId;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
