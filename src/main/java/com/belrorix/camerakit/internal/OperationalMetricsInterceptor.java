package com.belrorix.camerakit.internal;

// Reports each call's operational metrics (method, latency, status) to reporter.
public final class OperationalMetricsInterceptor implements ChannelInterceptor {
    public final MetricEventReporter reporter;

    public OperationalMetricsInterceptor(MetricEventReporter reporter) {
        this.reporter = reporter;
    }
}
