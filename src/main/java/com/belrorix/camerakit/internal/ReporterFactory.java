/*
 * The business metric reporter, made on first report by factory from a UserIdProvider that gives
 * the latest opted-in vendor id (null until there is one). The vendor id subscription ends when the
 * session closes.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ReporterFactory implements MetricEventReporter {
    private final AtomicReference<Object> vendorId = new AtomicReference<>();
    private final Lazy reporter;

    public ReporterFactory(OptInVendorId optInVendorId, Disposer disposeOnClose, Consumer3 factory) {
        Checks.checkNotNullParameter(optInVendorId, "optInVendorId");
        Checks.checkNotNullParameter(disposeOnClose, "disposeOnClose");
        Checks.checkNotNullParameter(factory, "factory");
        disposeOnClose.add(optInVendorId.vendorId.subscribe(vendorId::set, error -> { }, () -> Unit2.INSTANCE));
        UserIdProvider userIdProvider = vendorId::get;
        this.reporter = new Lazy(() -> factory.invoke(userIdProvider));
    }

    @Override
    public void report(Object event) {
        ((MetricEventReporter) reporter.getValue()).report(event);
    }
}
