/*
 * A business event: the lenses of a lens group.
 */
package com.belrorix.camerakit.internal;

public final class LensSetReport implements BusinessEvent {
    public final long timestamp;
    public final String groupId;
    /**
     * Kept untyped and stored as passed; the constructor makes no copy of it.
     */
    public final Object lensIds;

    public LensSetReport(long timestamp, String groupId, Object lensIds) {
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.lensIds = lensIds;
    }

    @Override
    public long getTimestamp() {
        // Returns the time given at construction, as BusinessEvent requires.
        return timestamp;
    }
}
