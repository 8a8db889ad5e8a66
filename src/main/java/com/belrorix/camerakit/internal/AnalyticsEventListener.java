package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.dalmenix.sdk.listener.AnalyticsListener;

// The listener of the analytics events of lenses; the native core stand-in sends it none.
public final class AnalyticsEventListener implements AnalyticsListener {
    public AnalyticsEventListener(Consumer<Object> analytics) {
    }
}
