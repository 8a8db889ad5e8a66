package com.belrorix.camerakit.internal;

// The assets of one type a loader fetches, and the reporters of its operational and business metrics.
public final class AssetRequest {
    public AssetRequest(AssetType type, MetricEventReporter operationalReporter, MetricEventReporter businessReporter) {
    }
}
