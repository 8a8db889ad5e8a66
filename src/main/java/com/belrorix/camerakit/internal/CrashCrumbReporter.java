package com.belrorix.camerakit.internal;

// Where the crash crumbs of the native core are reported, and the clock they are timed by.
public final class CrashCrumbReporter {
    public final Clock clock;
    public final MetricEventReporter metricsReporter;
    public final MetricEventReporter eventReporter;

    public CrashCrumbReporter(Clock clock, MetricEventReporter metricsReporter, MetricEventReporter eventReporter) {
        this.clock = clock;
        this.metricsReporter = metricsReporter;
        this.eventReporter = eventReporter;
    }
}
