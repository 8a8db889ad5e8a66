/*
 * Reports lens memory usage estimates. Each accepted pair of a message resource and an Integer
 * usage becomes an EstimatedMemoryUsageChanged event. The event carries the resource's value, the
 * usage and the clock's current time in milliseconds.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

import java.util.concurrent.TimeUnit;

public final class MemoryUsageReporter implements Consumer2 {
    public final MetricEventReporter reporter;
    public final Clock clock;

    public MemoryUsageReporter(MetricEventReporter metricEventReporter, Clock clock) {
        this.reporter = metricEventReporter;
        this.clock = clock;
    }

    public final void onMemoryUsage(Pair2 pair2) {
        Checks.checkNotNullParameter(pair2, "<destruct>");
        MessageResource messageResource = (MessageResource) pair2.first;
        Object second = pair2.second;
        // The usage is checked for null before the cast and unboxing below.
        Checks.checkNotNullExpressionValue(second, "component2(...)");
        Integer usage = (Integer) second;
        this.reporter.report(new Profiler.Event.Lenses.EstimatedMemoryUsageChanged(
                messageResource.value,
                usage.intValue(),
                this.clock.now(TimeUnit.MILLISECONDS)
        ));
    }

    @Override // com.belrorix.camerakit.internal.Consumer2
    public final void accept(Object obj) {
        onMemoryUsage((Pair2) obj);
    }
}
