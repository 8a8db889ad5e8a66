package com.belrorix.camerakit.internal;

// The prefetcher's clocks and the reporter its prefetch latency goes to.
public final class LensPrefetcher {
    public final Clock elapsedClock;
    public final Clock clock;
    public final MetricEventReporter reporter;

    public LensPrefetcher(Clock elapsedClock, Clock clock, MetricEventReporter reporter) {
        this.elapsedClock = elapsedClock;
        this.clock = clock;
        this.reporter = reporter;
    }
}
