package com.belrorix.camerakit.internal;

// Asks the lens core whether the applied lens takes a gesture (2 tap, 4 double tap, 8 pinch) at a normalized point.
public final class TouchTargets {
    public static boolean isLensTouch(ComponentHost host, float x, float y, int gesture) {
        return !host.released && host.wrapper.isTouchTarget(x, y, gesture);
    }

    private TouchTargets() {}
}
