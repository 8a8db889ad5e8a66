/*
 * Supplies the MetricEventReporter from the parent LensesComponentImpl's provider on each get. A
 * parent of any other type fails the cast.
 */
package com.belrorix.camerakit.internal;

public final class MetricEventReporterProvider implements Provider {
    public final ParentComponent parent;

    public MetricEventReporterProvider(ParentComponent parentComponent) {
        this.parent = parentComponent;
    }

    @Override // com.belrorix.camerakit.internal.Provider
    public final Object get() {
        return (MetricEventReporter) ProvisionChecks.checkNotNull(
                (MetricEventReporter) ((LensesComponentImpl) this.parent).metricEventReporterProvider.get());
    }
}
