/*
 * Function that null-checks each Long input and returns the timer's current elapsed value,
 * ignoring what the input holds.
 */
package com.belrorix.camerakit.internal;

public final class ElapsedTimeMapper2 implements Function {
    public final ElapsedTimer timer;

    public ElapsedTimeMapper2(ElapsedTimer elapsedTimer) {
        this.timer = elapsedTimer;
    }

    @Override
    public final Object apply(Object object) {
        Checks.checkNotNullParameter((Long) object, "");
        return timer.elapsed();
    }
}
