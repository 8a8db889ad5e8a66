/*
 * Wraps an upstream event stream so that each subscriber reaches the source through a serializing
 * observer and then a DelayingObserver carrying the delay, in milliseconds, and a scheduler
 * worker.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class DelayedSubscription extends SourcedEventStream {
    public final long delay;
    public final TaskScheduler scheduler;

    public DelayedSubscription(EventSource upstream, long delay, TaskScheduler scheduler) {
        super(upstream);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        EventSource source = this.source;
        SerializedEventObserver serialized = new SerializedEventObserver(observer);
        long delay = this.delay;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // A fresh worker is created on every subscription, so subscribers never share one.
        SchedulerWorker worker = scheduler.createWorker();
        source.subscribe(new DelayingObserver(serialized, delay, worker));
    }
}
