package com.belrorix.camerakit.internal;

// A swipe through the carousel began, at this time of the swipe timer's clock.
public final class SwipeStart {
    public final long startTimeMillis;

    public SwipeStart(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }
}
