/*
 * A business event: a lens applied.
 */
package com.belrorix.camerakit.internal;

public final class ApplyLensReport implements BusinessEvent {
    public final long timestamp;
    public final String lensId;
    public final double durationSec;
    public final long sizeByte;
    public final boolean automatic;

    /**
     * Stores the values as given; unlike ApplyLensEvent's setter, it makes no null check on
     * lensId.
     */
    public ApplyLensReport(long timestamp, String lensId, double durationSec, long sizeByte, boolean automatic) {
        this.timestamp = timestamp;
        this.lensId = lensId;
        this.durationSec = durationSec;
        this.sizeByte = sizeByte;
        this.automatic = automatic;
    }

    /**
     * Returns the timestamp passed to the constructor, as BusinessEvent requires.
     */
    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
