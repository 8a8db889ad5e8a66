package com.belrorix.camerakit.internal;

// Records each call for diagnostics through reporter.
public final class DiagnosticsInterceptor implements ChannelInterceptor {
    public final MetricEventReporter reporter;

    public DiagnosticsInterceptor(MetricEventReporter reporter) {
        this.reporter = reporter;
    }
}
