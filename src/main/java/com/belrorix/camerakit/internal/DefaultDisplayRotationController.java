package com.belrorix.camerakit.internal;

import android.content.Context;

// The display rotation of one lens core: rotation gives the current rotation in degrees, gestureSize the size gestures are measured in.
public final class DefaultDisplayRotationController implements DisplayRotationController {
    public final Context context;
    public final ComponentHost lensCore;
    public final FallbackGestureHandler fallbackGestureHandler;
    public final Action gestureSize;
    public final Action rotation;
    public final boolean gestureInputEnabled;

    public DefaultDisplayRotationController(Context context, ComponentHost lensCore, FallbackGestureHandler fallbackGestureHandler, Action gestureSize, Action rotation, boolean gestureInputEnabled) {
        this.context = context;
        this.lensCore = lensCore;
        this.fallbackGestureHandler = fallbackGestureHandler;
        this.gestureSize = gestureSize;
        this.rotation = rotation;
        this.gestureInputEnabled = gestureInputEnabled;
    }
}
