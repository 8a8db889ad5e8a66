package com.belrorix.camerakit.internal;

import java.util.List;

// The tracked lens requests about to be applied, with the clock readings of the moment.
public final class AppliedLensesEvent {
    public final List requests;
    public final long nanos;
    public final long millis;

    public AppliedLensesEvent(List requests, long nanos, long millis) {
        this.requests = requests;
        this.nanos = nanos;
        this.millis = millis;
    }
}
