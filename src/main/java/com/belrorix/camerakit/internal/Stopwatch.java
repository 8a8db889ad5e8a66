package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Measures the time since it was made, on the given clock.
public final class Stopwatch {
    public final Clock clock;
    public final long startNanos;

    public Stopwatch(Clock clock) {
        this.clock = clock;
        this.startNanos = clock.now(TimeUnit.NANOSECONDS);
    }

    public final long elapsedNanos() {
        return clock.now(TimeUnit.NANOSECONDS) - startNanos;
    }

    public final long elapsed(TimeUnit unit) {
        return unit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
    }
}
