/*
 * Takes one metric event to report; the event's type is left open.
 */
package com.belrorix.camerakit.internal;

public interface MetricEventReporter {
    void report(Object event);
}
