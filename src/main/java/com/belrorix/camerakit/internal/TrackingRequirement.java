package com.belrorix.camerakit.internal;

// What a lens asks its session to track for it (see LocationTrackingRequirement).
public interface TrackingRequirement {
}
