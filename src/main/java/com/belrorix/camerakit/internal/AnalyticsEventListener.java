package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.dalmenix.sdk.listener.AnalyticsListener;

// Passes the analytics events of lenses to the consumer.
public final class AnalyticsEventListener implements AnalyticsListener {
    public final Consumer<Object> analytics;

    public AnalyticsEventListener(Consumer<Object> analytics) {
        this.analytics = analytics;
    }
}
