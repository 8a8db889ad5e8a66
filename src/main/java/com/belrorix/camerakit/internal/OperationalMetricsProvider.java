package com.belrorix.camerakit.internal;

// Provides the reporter of the session's operational metrics.
public interface OperationalMetricsProvider extends Provider {
}
