/*
 * Holds two publisher factories and a default buffer size. error signals its error right after
 * onSubscribe. timer sends the subscriber its cancel handle first, then schedules a single task
 * that emits 0 and completes. A shared cancelled flag and the task slot let a cancel at any point
 * stop the emission.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Streams {
    // How many values an operator buffers by default.
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));

    private Streams() {}

    public static AbstractPublisher error(Throwable error) {
        Checks.checkNotNullParameter(error, "error");
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // onSubscribe must come before any other signal, so the subscriber gets an empty
                // handle before the error.
                subscriber.onSubscribe(EmptyDisposable.INSTANCE);
                subscriber.onError(error);
            }
        };
    }

    // Emits 0 after the delay, then completes; cancelling first stops it.
    public static AbstractPublisher timer(long delay, TimeUnit unit, TaskScheduler scheduler) {
        Checks.checkNotNullParameter(unit, "unit");
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // A one-slot array lets cancel reach the task that is only scheduled later in this
                // method.
                Disposable[] task = new Disposable[1];
                AtomicBoolean cancelled = new AtomicBoolean();
                // The handle goes out before scheduling, so a subscriber that cancels inside
                // onSubscribe is caught by the check just below and nothing is scheduled.
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long count) {}

                    @Override
                    public void cancel() {
                        cancelled.set(true);
                        if (task[0] != null) {
                            task[0].dispose();
                        }
                    }
                });
                if (cancelled.get()) {
                    return;
                }
                task[0] = scheduler.schedule(() -> {
                    // This covers a cancel that lands after scheduling but before task[0] was
                    // stored, when cancel had no task to dispose.
                    if (cancelled.get()) {
                        return;
                    }
                    subscriber.onNext(0L);
                    subscriber.onComplete();
                }, delay, unit);
            }
        };
    }
}
