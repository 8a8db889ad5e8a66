package com.belrorix.camerakit.internal;

// The carousel reached a lens during a swipe.
public final class SwipeSample {
    public final String lensId;

    public SwipeSample(String lensId) {
        this.lensId = lensId;
    }
}
