package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.MetricsListener;

import java.util.Map;

// Emits each batch of metrics the lens core reports.
public final class EmittingMetricsListener implements MetricsListener {
    private final CreateEmitter emitter;

    public EmittingMetricsListener(CreateEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onMetrics(Map<String, Number> metrics) {
        emitter.onNext(metrics);
    }
}
