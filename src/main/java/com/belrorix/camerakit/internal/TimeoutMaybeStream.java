/*
 * Subscribes to the fallback first, then to the source, and lets the first signal from either one
 * decide the outcome. Both subscriptions sit in one Disposer that is handed to the observer, and
 * the winner disposes it to cancel the loser.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

// The source's signal, unless the fallback signals first: then the source is dropped with a TimeoutException.
public final class TimeoutMaybeStream extends MaybeStream {
    public final MaybeStream source;
    public final FallbackSource fallback;

    public TimeoutMaybeStream(MaybeStream source, FallbackSource fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        // Only the side that flips this flag first may signal the observer.
        AtomicBoolean once = new AtomicBoolean();
        Disposer both = new Disposer();
        observer.onSubscribe(both);
        MaybeStreamObserver timer = new MaybeStreamObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                both.add(disposable);
            }

            // A value or a completion from the fallback both count as the timeout.
            private void fire() {
                if (once.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onError(new TimeoutException());
                }
            }

            @Override
            public void onSuccess(Object value) {
                fire();
            }

            @Override
            public void onError(Throwable error) {
                // An error from the fallback is passed on as it is, not as a TimeoutException.
                if (once.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                fire();
            }
        };
        // If the fallback signals during its own subscribe, the source is still subscribed, but
        // that subscription is added to an already disposed Disposer.
        this.fallback.subscribe(timer);
        this.source.subscribe(new MaybeStreamObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                both.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                if (once.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onSuccess(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (once.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onError(error);
                } else {
                    // The source's error arrived after the outcome was decided, so it goes to
                    // RxJavaPlugins.onError instead of being lost; late values and completions are
                    // dropped.
                    RxJavaPlugins.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (once.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onComplete();
                }
            }
        });
    }
}
