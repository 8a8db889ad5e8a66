package com.belrorix.camerakit.internal;

// The tracking source of one lens core.
public final class DefaultTrackingSource implements TrackingSource {
    public final ComponentHost lensCore;

    public DefaultTrackingSource(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
