/*
 * Wraps a subscription so that dispose schedules its disposal on the scheduler after the delay,
 * rather than disposing at once.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Disposing it disposes the subscription after the delay, on the scheduler.
public final class DelayedDisposable implements Disposable {
    private final Disposable subscription;
    private final TaskScheduler scheduler;
    private final long delay;
    private final TimeUnit unit;

    public DelayedDisposable(Disposable subscription, TaskScheduler scheduler, long delay, TimeUnit unit) {
        this.subscription = subscription;
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public void dispose() {
        scheduler.schedule(subscription::dispose, delay, unit);
    }

    @Override
    public boolean isDisposed() {
        // Stays false until the scheduled task has run; each call to dispose schedules another
        // such task.
        return subscription.isDisposed();
    }
}
