package com.belrorix.camerakit.internal;

// The kinds of business metric events published to the service.
public enum BusinessMetricTypes {
    EXTENSION_BUSINESS
}
