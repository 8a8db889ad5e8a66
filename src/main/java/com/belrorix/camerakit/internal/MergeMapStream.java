/*
 * One Disposer holds the disposables of the source and of every mapped stream, and it is what the
 * downstream observer receives, so one dispose stops them all. An active counter tracks how many
 * streams, the source included, have yet to complete. The done flag flips once, on the first error
 * or the last completion, and values are passed on under its lock so none interleave with the
 * terminal call.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// The values of every stream the mapper makes of the source's values, as they come; completes once
// the source and all of those have, fails with the first error.
public final class MergeMapStream extends Observable2 {
    private final Observable2 source;
    private final Function mapper;

    public MergeMapStream(Observable2 source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Disposer subscriptions = new Disposer();
        // Starts at one for the source itself, so mapped streams that finish before the source
        // does cannot complete the output.
        AtomicInteger active = new AtomicInteger(1);
        AtomicBoolean done = new AtomicBoolean();
        // The downstream gets its disposable before the source is subscribed, so it can dispose
        // even while subscription is under way.
        observer.onSubscribe(subscriptions);
        Observer inner = new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                // Holding the lock orders this value against a terminal call from another thread;
                // a value arriving after done is dropped.
                synchronized (done) {
                    if (!done.get()) {
                        observer.onNext(value);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Only the first error gets through: it disposes every other subscription, and
                // later errors and completions find done already set.
                if (done.compareAndSet(false, true)) {
                    subscriptions.dispose();
                    synchronized (done) {
                        observer.onError(error);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Example: the source maps two streams and completes: the count goes 1, 2, 3, then
                // three completions bring it to 0 and only the last one completes the output.
                if (active.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                    synchronized (done) {
                        observer.onComplete();
                    }
                }
            }
        };
        source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subscriptions.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                if (done.get()) {
                    return;
                }
                EventSource next;
                try {
                    // A mapper that throws or returns null fails the whole stream through the same
                    // path as an inner error.
                    next = (EventSource) java.util.Objects.requireNonNull(mapper.apply(value), "The mapper returned a null stream.");
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    inner.onError(th);
                    return;
                }
                // Counted before subscribing, so a stream that completes inside subscribe cannot
                // drive the count to zero early.
                active.incrementAndGet();
                next.subscribe(inner);
            }

            @Override
            public void onError(Throwable error) {
                inner.onError(error);
            }

            @Override
            public void onComplete() {
                inner.onComplete();
            }
        });
    }
}
