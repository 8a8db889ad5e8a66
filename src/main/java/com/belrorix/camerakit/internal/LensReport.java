/*
 * A business event: an event about one lens.
 */
package com.belrorix.camerakit.internal;

public final class LensReport implements BusinessEvent {
    public final long timestamp;
    public final String lensId;

    public LensReport(long timestamp, String lensId) {
        this.timestamp = timestamp;
        this.lensId = lensId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
