package com.belrorix.camerakit.internal;

import java.util.List;

// Other lenses became current: the requests, then when by the wall clock in nanoseconds and by the current-time clock in milliseconds.
public final class LensChangedEvent extends AbstractRenderEvent {
    public final List requests;
    public final long wallTimeNanos;
    public final long timeMillis;

    public LensChangedEvent(List requests, long wallTimeNanos, long timeMillis) {
        this.requests = requests;
        this.wallTimeNanos = wallTimeNanos;
        this.timeMillis = timeMillis;
    }
}
