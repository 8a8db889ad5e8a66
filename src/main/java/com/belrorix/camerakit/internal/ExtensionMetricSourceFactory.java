/*
 * Gives out one metric event source per prefix. Every payload reported through a source is wrapped
 * with that prefix in a PrefixedMetricEvent and passed to the shared reporter. Prefixes are
 * validated and then recorded, so each can be claimed only once per factory.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.metrics.ExtensionOperationalMetricBinaryEventSource;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ExtensionMetricSourceFactory implements ExtensionOperationalMetricBinaryEventSource.Factory {
    private final MetricEventReporter eventReporter;
    /**
     * Insertion-ordered record of claimed prefixes; entries are never removed.
     */
    private final Set<String> claimedPrefixes;

    public ExtensionMetricSourceFactory(MetricEventReporter metricEventReporter) {
        Checks.checkNotNullParameter(metricEventReporter, "eventReporter");
        this.eventReporter = metricEventReporter;
        this.claimedPrefixes = new LinkedHashSet();
    }

    @Override
    public final ExtensionOperationalMetricBinaryEventSource createFor(String prefix) {
        Checks.checkNotNullParameter(prefix, "prefix");
        // Checks run in order, so a blank prefix such as "  " or one containing a dot throws
        // before it is recorded.
        if (StringUtil.isBlank((CharSequence) prefix)) {
            throw new IllegalArgumentException("Provided prefix is blank!");
        } else if (StringUtil.contains(prefix, '.')) {
            throw new IllegalArgumentException(TextConcat.concat("Provided prefix '", prefix,
                    "' contains '.' character which is not permitted!"));
        } else if (this.claimedPrefixes.add(prefix)) {
            // The lambda captures prefix, so every payload from this source carries it.
            return new ExtensionOperationalMetricBinaryEventSource(bs -> {
                MetricEventReporter eventReporter = this.eventReporter;
                // A null payload fails here before anything reaches the reporter.
                Checks.checkNotNull(bs);
                eventReporter.report(new PrefixedMetricEvent(prefix, bs));
            });
        } else {
            throw new IllegalStateException(TextConcat.concat("Prefix '", prefix, "' has been claimed already!"));
        }
    }
}
