package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Time that only moves forward, unaffected by changes of the wall clock.
public enum MonotonicClock implements Clock {
    INSTANCE;

    @Override
    public long now(TimeUnit unit) {
        return unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }
}
