/*
 * Function that maps an Accumulator to a periodic Observable2, each tick mapped through
 * AccumulatorDrain for that accumulator.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimeoutMapper implements Function {
    public final long timeout;
    public final TimeUnit timeUnit;
    public final TimerSource provider;

    public TimeoutMapper(long timeout, TimeUnit timeUnit, TimerSource provider) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.provider = provider;
    }

    @Override
    public final Object apply(Object accumulator) {
        Accumulator current = (Accumulator) accumulator;
        Checks.checkNotNullParameter(current, "accumulator");
        long period = this.timeout;
        // The initial delay and the period are the same value. For example, a timeout of 5 seconds
        // emits at 5, 10 and 15 seconds, on the interval scheduler of the provider's Scheduler.
        return Observable2.interval(period, period, this.timeUnit, ((Scheduler) this.provider.scheduler).intervalScheduler)
                .map(new AccumulatorDrain(current));
    }
}
