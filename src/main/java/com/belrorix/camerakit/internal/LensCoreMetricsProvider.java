/*
 * Each get fetches the lens core Single and the business metric reporter from their providers and
 * rejects either if null. It returns a new ProviderResult around a ReporterWrapper of the two, so
 * nothing is cached between calls.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreMetricsProvider implements Provider {
    public final Provider lensCoreProvider;
    public final Provider metricsProvider;

    public LensCoreMetricsProvider(Provider provider, MetricEventReporterProvider metricsProvider) {
        this.lensCoreProvider = provider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        Single single = (Single) this.lensCoreProvider.get();
        MetricEventReporter metricEventReporter = (MetricEventReporter) this.metricsProvider.get();
        Checks.checkNotNullParameter(single, "lensCore");
        Checks.checkNotNullParameter(metricEventReporter, "businessMetricEventReporter");
        ReporterWrapper reporterWrapper = new ReporterWrapper(single, metricEventReporter);
        return new ProviderResult(reporterWrapper);
    }
}
