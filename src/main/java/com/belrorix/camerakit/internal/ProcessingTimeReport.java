/*
 * A business event: how long a lens took on a frame.
 */
package com.belrorix.camerakit.internal;

public final class ProcessingTimeReport implements BusinessEvent {
    public final long timestamp;
    public final Object lensId;
    public final Object frameId;

    public ProcessingTimeReport(long timestamp, Object lensId, Object frameId) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.frameId = frameId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
