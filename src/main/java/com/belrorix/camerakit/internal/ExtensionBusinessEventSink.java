/*
 * Lets extensions report raw bytes through a MetricEventReporter; ExtensionBusinessTransformer
 * later takes the stored payload back out unchanged.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Reports each binary business payload an extension gives as an ExtensionBusinessMetricEvent.
public final class ExtensionBusinessEventSink implements Consumer<byte[]> {
    public final MetricEventReporter reporter;

    public ExtensionBusinessEventSink(MetricEventReporter reporter) {
        Checks.checkNotNullParameter(reporter, "reporter");
        this.reporter = reporter;
    }

    @Override
    public void accept(byte[] payload) {
        Checks.checkNotNull(payload);
        // The array is stored as given, not copied, so the caller's later changes show in the
        // event.
        reporter.report(new ExtensionBusinessMetricEvent(payload));
    }
}
