package com.belrorix.camerakit.internal;

import android.graphics.RectF;

// A face found in a camera image: its bounds in the image's pixels.
public final class DetectedFace {
    public final RectF bounds;

    public DetectedFace(RectF bounds) {
        this.bounds = bounds;
    }
}
