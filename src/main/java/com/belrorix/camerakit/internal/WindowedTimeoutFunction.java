/*
 * Maps an Accumulator to an Observable2 that ticks on the scheduler from the holder's
 * SchedulerBundle, using timeoutValue as both initial delay and period. Each tick passes through
 * an AccumulatorDrain over that accumulator. With 5 and SECONDS, the first tick comes after 5 s
 * and then every 5 s.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class WindowedTimeoutFunction implements Function {

    public final TimeoutSettings holder;
    public final TimeUnit timeUnit;
    public final long timeoutValue;

    public WindowedTimeoutFunction(long timeoutValue, TimeUnit timeUnit, TimeoutSettings holder) {
        this.timeoutValue = timeoutValue;
        this.timeUnit = timeUnit;
        this.holder = holder;
    }

    @Override
    public Object apply(Object data) {
        Accumulator timerShot = (Accumulator) data;
        Checks.checkNotNullParameter(timerShot, "accumulator");

        return Observable2.interval(timeoutValue, timeoutValue, timeUnit, ((SchedulerBundle) holder.scheduling).scheduler)
                .map(new AccumulatorDrain(timerShot));
    }
}
