package com.belrorix.camerakit.internal;

// The assets of one type a loader fetches, and the reporters of its operational and business metrics.
public final class AssetRequest {
    public final AssetType type;
    public final MetricEventReporter operationalReporter;
    public final MetricEventReporter businessReporter;

    public AssetRequest(AssetType type, MetricEventReporter operationalReporter, MetricEventReporter businessReporter) {
        this.type = type;
        this.operationalReporter = operationalReporter;
        this.businessReporter = businessReporter;
    }
}
