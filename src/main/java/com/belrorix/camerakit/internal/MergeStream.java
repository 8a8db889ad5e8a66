/*
 * The values of all sources as they come, one at a time. Completes when every source has; the
 * first error disposes the other sources and ends the stream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class MergeStream extends Observable2 {
    private final Observable2[] sources;

    public MergeStream(Observable2[] sources) {
        this.sources = sources.clone();
    }

    @Override
    public void subscribeActual(Observer downstream) {
        Disposer subscriptions = new Disposer();
        AtomicInteger active = new AtomicInteger(sources.length);
        Object lock = new Object();
        boolean[] done = new boolean[1];
        downstream.onSubscribe(subscriptions);
        if (sources.length == 0) {
            downstream.onComplete();
            return;
        }
        for (Observable2 source : sources) {
            if (subscriptions.isDisposed()) {
                return;
            }
            source.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    subscriptions.add(disposable);
                }

                @Override
                public void onNext(Object value) {
                    synchronized (lock) {
                        if (!done[0]) {
                            downstream.onNext(value);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    synchronized (lock) {
                        if (done[0]) {
                            return;
                        }
                        done[0] = true;
                    }
                    subscriptions.dispose();
                    downstream.onError(error);
                }

                @Override
                public void onComplete() {
                    if (active.decrementAndGet() == 0) {
                        synchronized (lock) {
                            if (done[0]) {
                                return;
                            }
                            done[0] = true;
                        }
                        downstream.onComplete();
                    }
                }
            });
        }
    }
}
