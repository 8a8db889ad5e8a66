package com.belrorix.camerakit.internal;

// A lens core component: the tracking data the core uses.
public interface TrackingSource {
}
