/*
 * A business event: a camera session closed.
 */
package com.belrorix.camerakit.internal;

public final class CloseCameraSessionReport implements BusinessEvent {
    /**
     * The time of the event, returned by getTimestamp for the BusinessEvent interface.
     */
    public final long timestamp;
    public final String lensId;
    public final String cameraId;
    public final double sessionTimeSec;

    /**
     * Stores the values as given, without checking the ids for null.
     */
    public CloseCameraSessionReport(long timestamp, String lensId, String cameraId, double sessionTimeSec) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.cameraId = cameraId;
        this.sessionTimeSec = sessionTimeSec;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
