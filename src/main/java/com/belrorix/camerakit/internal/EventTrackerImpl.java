package com.belrorix.camerakit.internal;

// The event tracker of one lens core.
public final class EventTrackerImpl implements EventTracker {
    public final ComponentHost lensCore;

    public EventTrackerImpl(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
