package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensAnalyticsConfig;

// The analytics config used when no extension supplies one: analytics are reported, through the
// SDK's own consumer unless one is given.
public final class DefaultLensAnalyticsConfig implements LensAnalyticsConfig {
    private final boolean shouldReportAnalytics;
    private final Consumer lensAnalyticsEventConsumer;

    // Called Kotlin-style: a set bit in mask leaves that argument (bit 1 the flag, bit 2 the
    // consumer) to its default.
    public DefaultLensAnalyticsConfig(boolean shouldReportAnalytics, Consumer consumer, int mask, Object marker) {
        this.shouldReportAnalytics = (mask & 1) != 0 || shouldReportAnalytics;
        this.lensAnalyticsEventConsumer = (mask & 2) != 0 ? null : consumer;
    }

    @Override
    public boolean getShouldReportAnalytics() {
        return shouldReportAnalytics;
    }

    @Override
    public Consumer getLensAnalyticsEventConsumer() {
        return lensAnalyticsEventConsumer;
    }
}
