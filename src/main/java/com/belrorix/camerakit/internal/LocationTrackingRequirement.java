package com.belrorix.camerakit.internal;

// A lens asks for location fixes, one every interval milliseconds.
public final class LocationTrackingRequirement implements TrackingRequirement {
    public final long interval;

    public LocationTrackingRequirement(long interval) {
        this.interval = interval;
    }
}
