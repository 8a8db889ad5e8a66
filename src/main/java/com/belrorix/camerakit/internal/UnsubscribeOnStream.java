/*
 * Wraps each downstream subscription so that disposing it runs the upstream dispose as a task on
 * the scheduler, not on the calling thread. A flag shared by the wrapper and the forwarding
 * methods makes dispose act once. Once it is set, values, errors and completion stop being
 * forwarded, even before the scheduled task has run.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

// Like source, but disposing its subscription disposes the upstream on scheduler.
public final class UnsubscribeOnStream extends Observable2 {
    private final Observable2 source;
    private final TaskScheduler scheduler;

    public UnsubscribeOnStream(Observable2 source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer downstream) {
        source.subscribe(new Observer() {
            private final AtomicBoolean disposed = new AtomicBoolean();

            @Override
            public void onSubscribe(Disposable upstream) {
                downstream.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        // compareAndSet lets only the first dispose schedule the upstream dispose;
                        // any later call does nothing.
                        if (disposed.compareAndSet(false, true)) {
                            scheduler.schedule(upstream::dispose);
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed.get();
                    }
                });
            }

            @Override
            public void onNext(Object value) {
                // The upstream may keep emitting until the scheduled dispose runs, so each signal
                // checks the flag first.
                if (!disposed.get()) {
                    downstream.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!disposed.get()) {
                    downstream.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!disposed.get()) {
                    downstream.onComplete();
                }
            }
        });
    }
}
