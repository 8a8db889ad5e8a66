package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Reports each lens analytics event through the metric reporter.
public final class AnalyticsEventConsumer implements Consumer {
    public final MetricEventReporter reporter;

    // Called Kotlin-style: the second argument is left to its default when bit 2 of mask is set.
    public AnalyticsEventConsumer(MetricEventReporter reporter, Object unused, int mask, Object marker) {
        this.reporter = reporter;
    }

    @Override
    public void accept(Object event) {
        reporter.report(event);
    }
}
