package com.belrorix.camerakit.internal;

// Receives, in view coordinates, the taps no lens took.
public interface FallbackGestureHandler {
    void onTap(float x, float y);
}
