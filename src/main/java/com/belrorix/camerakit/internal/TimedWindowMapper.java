/*
 * Turns each event accumulator into a periodic stream whose ticks are mapped through
 * AccumulatorDrain for that accumulator.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimedWindowMapper implements Function {
    public final long timeout;

    public final TimeUnit unit;

    public final BufferingPublisher source;

    public TimedWindowMapper(long timeout, TimeUnit timeUnit, BufferingPublisher owner) {
        this.timeout = timeout;
        this.unit = timeUnit;
        this.source = owner;
    }

    @Override
    public final Object apply(Object obj) {
        Accumulator accumulator = (Accumulator) obj;
        Checks.checkNotNullParameter(accumulator, "accumulator");
        // The initial delay and the period are both timeout, all on the computation scheduler. For
        // example, with 5 seconds the first tick comes at 5 s and later ones follow every 5 s.
        return Observable2.interval(this.timeout, this.timeout, this.unit, ((SchedulerProvider) this.source.schedulers).computation).map(new AccumulatorDrain(accumulator));
    }
}
