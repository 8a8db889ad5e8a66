package com.belrorix.camerakit.internal;

import java.util.Map;

// While attached, reports the lens core's metrics as business events: once the lens core (its
// ComponentHost) is there, each batch it reports becomes a LegacyOneKeyMetricsReport of the lens
// applied at that time, each figure read under its field's name (0 when the batch lacks it).
public final class ReporterWrapper implements LifecycleComponent {
    public final Single lensCore;
    public final MetricEventReporter reporter;

    public ReporterWrapper(Single lensCore, MetricEventReporter reporter) {
        this.lensCore = lensCore;
        this.reporter = reporter;
    }

    @Override
    public Disposable attach() {
        Disposer attachment = new Disposer();
        attachment.add(this.lensCore.subscribe(core -> {
            ComponentHost host = (ComponentHost) core;
            attachment.add(new MetricsListenerBinder(host).getMetricsObservable().subscribe(
                    metrics -> report(host.wrapper.getAppliedLensId(), (Map) metrics), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
        }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
        return attachment;
    }

    @Override
    public Observable2 asObservable() {
        return ComponentObservables.observe(this);
    }

    private void report(String lensId, Map metrics) {
        this.reporter.report(new LegacyOneKeyMetricsReport(System.currentTimeMillis(), lensId,
                figure(metrics, "firstApplied") != 0, figure(metrics, "applyDelaySec"), figure(metrics, "averageFps"),
                figure(metrics, "minFps"), figure(metrics, "maxFps"), figure(metrics, "averageCpuLoad"),
                figure(metrics, "averageGpuLoad"), figure(metrics, "averageMemoryMb"), figure(metrics, "peakMemoryMb"),
                figure(metrics, "renderTimeMs"), figure(metrics, "processTimeMs"), figure(metrics, "inputFrameTimeMs"),
                figure(metrics, "outputFrameTimeMs"), figure(metrics, "viewTimeSec"),
                figure(metrics, "averageFrameTimeMs"), figure(metrics, "frameDropRate"), figure(metrics, "batteryDrain"),
                figure(metrics, "thermalLevel"), figure(metrics, "networkTimeSec")));
    }

    private static double figure(Map metrics, String name) {
        Number value = (Number) metrics.get(name);
        return value == null ? 0.0 : value.doubleValue();
    }
}
