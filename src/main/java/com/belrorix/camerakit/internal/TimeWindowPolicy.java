/*
 * Keeps events for a time window: an event older than the window when its batch is published is
 * dropped instead of sent.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimeWindowPolicy {
    public final long windowMillis;

    public TimeWindowPolicy(long duration, TimeUnit unit) {
        Checks.checkNotNullParameter(unit, "unit");
        this.windowMillis = unit.toMillis(duration);
    }

    public boolean keeps(long time, long now) {
        return now - time <= windowMillis;
    }
}
