/*
 * Reports events into an EventAggregator under the registered type it was made for.
 */
package com.belrorix.camerakit.internal;

public final class AggregatedEventSink implements MetricEventReporter {
    public final EventAggregator aggregator;
    public final Class type;

    public AggregatedEventSink(EventAggregator aggregator, Class type) {
        this.aggregator = aggregator;
        this.type = type;
    }

    @Override
    public void report(Object event) {
        aggregator.report(type, event);
    }
}
