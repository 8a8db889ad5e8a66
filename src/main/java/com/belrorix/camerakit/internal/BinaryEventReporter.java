/*
 * Reports the session's events of one kind to the aggregator's sink, as the reporter behind the
 * binary event source offered to extensions, whose binary form the transformer makes.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.metrics.BinaryEventSource;

public final class BinaryEventReporter implements MetricEventReporter {
    public final BinaryEventSource source;
    public final Function transformer;
    public final AggregatedEventSink sink;

    public BinaryEventReporter(BinaryEventSource source, Function transformer, AggregatedEventSink sink) {
        Checks.checkNotNullParameter(source, "source");
        Checks.checkNotNullParameter(transformer, "transformer");
        Checks.checkNotNullParameter(sink, "sink");
        this.source = source;
        this.transformer = transformer;
        this.sink = sink;
    }

    @Override
    public void report(Object event) {
        sink.report(event);
    }
}
