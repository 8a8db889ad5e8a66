/*
 * A business report of a failed operation: when (ms), its category, the lens it concerns (or
 * null) and the error message.
 */
package com.belrorix.camerakit.internal;

public final class OperationFailedReport implements BusinessEvent {
    public final long timestamp;
    public final String type;
    public final String lensId;
    public final String message;

    public OperationFailedReport(long timestamp, String type, String lensId, String message) {
        this.timestamp = timestamp;
        this.type = type;
        this.lensId = lensId;
        this.message = message;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
