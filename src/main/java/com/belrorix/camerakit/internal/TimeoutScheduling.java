/*
 * Maps each accumulator to a stream of periodic ticks on the dispatcher's interval scheduler; each
 * tick is mapped through an AccumulatorDrain built around that accumulator.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimeoutScheduling implements Function {
    public final LensUpdateDispatcher scheduler;
    public final TimeUnit timeUnit;
    public final long timeout;

    public TimeoutScheduling(
            long timeout, TimeUnit timeUnit, LensUpdateDispatcher dispatcher) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = dispatcher;
    }

    @Override
    public final Object apply(Object obj) {
        Accumulator accumulator = (Accumulator) obj;
        Checks.checkNotNullParameter(accumulator, "accumulator");
        long j = this.timeout;
        // timeout is both the initial delay and the period: 500 milliseconds gives ticks at 500,
        // 1000, 1500 and onward.
        return Observable2.interval(j, j, this.timeUnit,
                ((Scheduler) this.scheduler.scheduler).intervalScheduler)
                .map(new AccumulatorDrain(accumulator));
    }
}
