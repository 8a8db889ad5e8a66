package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Reports each error the session meets, by its type, to the operational and business metrics.
public final class MetricErrorConsumer implements Consumer<Throwable> {
    public final MetricEventReporter operationalReporter;
    public final MetricEventReporter businessReporter;

    public MetricErrorConsumer(MetricEventReporter operationalReporter, MetricEventReporter businessReporter) {
        Checks.checkNotNullParameter(operationalReporter, "operationalReporter");
        Checks.checkNotNullParameter(businessReporter, "businessReporter");
        this.operationalReporter = operationalReporter;
        this.businessReporter = businessReporter;
    }

    @Override
    public void accept(Throwable error) {
        ErrorMetricEvent event = new ErrorMetricEvent(error);
        operationalReporter.report(event);
        businessReporter.report(event);
    }
}
