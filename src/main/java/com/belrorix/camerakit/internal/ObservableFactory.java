/*
 * Builds and chains units of work that end in completion or an error and carry no values. Each
 * operator returns a new ObservableFactory whose subscribe wraps the subscriber and subscribes to
 * the source, so nothing runs until subscribe is called. merge and takeUntil feed several
 * upstreams through one shared FirstSignal, which passes at most one terminal signal downstream
 * and cancels the other upstreams when it does.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Work that signals only its completion or an error.
public abstract class ObservableFactory {
    public abstract void subscribe(Subscriber subscriber);

    public static ConsumableObservable create(CompletionSource source) {
        Checks.checkNotNullParameter(source, "source");
        return new ConsumableObservable(source);
    }

    /** What [converter] makes of this work. */
    public final Object convertWith(Function converter) {
        Checks.checkNotNullParameter(converter, "converter");
        return converter.apply(this);
    }

    /** Runs [action] for each subscriber, then completes, or fails with what it threw. */
    public static ObservableFactory fromRunnable(Runnable action) {
        Checks.checkNotNullParameter(action, "action");
        // complete is reached only when action returns normally, so a throwing action never
        // signals completion from this lambda.
        return create(emitter -> {
            action.run();
            emitter.complete();
        });
    }

    /** Turns a failure into completion. */
    public final ObservableFactory onErrorComplete() {
        // Captured so the anonymous subclass below subscribes to this work and not to itself.
        ObservableFactory source = this;
        return new ObservableFactory() {
            @Override
            public void subscribe(Subscriber subscriber) {
                source.subscribe(new Subscriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscriber.onSubscribe(subscription);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The error itself is discarded; downstream sees only completion, so a
                        // failure cannot be told apart from success.
                        subscriber.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        subscriber.onComplete();
                    }
                });
            }
        };
    }

    /** Subscribes, and so runs the work, on [scheduler]. */
    public final ObservableFactory subscribeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        ObservableFactory source = this;
        return new ObservableFactory() {
            @Override
            public void subscribe(Subscriber subscriber) {
                // The subscription to source happens inside the scheduled task, so the work starts
                // on the scheduler and not on the caller's thread.
                scheduler.schedule(() -> source.subscribe(subscriber));
            }
        };
    }

    /** Completes once every one of [sources] has; the first error ends it and cancels the rest. */
    public static ObservableFactory merge(Iterable sources) {
        Checks.checkNotNullParameter(sources, "sources");
        return new ObservableFactory() {
            @Override
            public void subscribe(Subscriber subscriber) {
                FirstSignal first = new FirstSignal(subscriber);
                // Starts at 1 as a guard, so sources completing while the loop is still
                // subscribing cannot reach zero early; the decrement after the loop removes it.
                // Example with two sources that complete at once: 1→2→1, 2→1, then the last
                // decrement gives 0 and finish runs. With no sources the count goes 1→0 and the
                // merge completes at once.
                AtomicInteger remaining = new AtomicInteger(1);
                subscriber.onSubscribe(first);
                for (Object source : sources) {
                    remaining.incrementAndGet();
                    ((ObservableFactory) source).subscribe(first.upstream(() -> remaining.decrementAndGet() == 0));
                }
                if (remaining.decrementAndGet() == 0) {
                    first.finish(null);
                }
            }
        };
    }

    /** Completes when this work or [other] completes, whichever is first; the other is cancelled. */
    public final ObservableFactory takeUntil(ObservableFactory other) {
        Checks.checkNotNullParameter(other, "other");
        ObservableFactory source = this;
        return new ObservableFactory() {
            @Override
            public void subscribe(Subscriber subscriber) {
                FirstSignal first = new FirstSignal(subscriber);
                subscriber.onSubscribe(first);
                // Both completions count as the end, so whichever of other and this completes
                // first wins; other subscribes first, so if it finishes at once, this work is
                // cancelled as soon as it subscribes.
                other.subscribe(first.upstream(() -> true));
                source.subscribe(first.upstream(() -> true));
            }
        };
    }

    /**
     * Passes on one terminal signal of several upstreams: the first error, or completion once an
     * upstream's completion counts as the end. Cancelling it, or finishing, cancels every upstream.
     */
    private static final class FirstSignal implements Subscription {
        private final Subscriber downstream;
        /**
         * Set by the first terminal signal or by cancel; every later error or completion is then
         * ignored.
         */
        private final AtomicBoolean done = new AtomicBoolean();
        /**
         * Copy-on-write, so cancelUpstreams can iterate while other upstreams are still being
         * added.
         */
        private final List<Subscription> upstreams = new CopyOnWriteArrayList<>();

        FirstSignal(Subscriber downstream) {
            this.downstream = downstream;
        }

        Subscriber upstream(java.util.function.BooleanSupplier completionEnds) {
            return new Subscriber() {
                @Override
                public void onSubscribe(Subscription subscription) {
                    // Adding before reading done means either cancelUpstreams sees this
                    // subscription or this check sees done, so an upstream that subscribes late is
                    // still cancelled.
                    upstreams.add(subscription);
                    if (done.get()) {
                        subscription.cancel();
                    }
                }

                @Override
                public void onNext(Object value) {
                }

                @Override
                public void onError(Throwable error) {
                    finish(error);
                }

                @Override
                public void onComplete() {
                    if (completionEnds.getAsBoolean()) {
                        finish(null);
                    }
                }
            };
        }

        void finish(Throwable error) {
            // compareAndSet lets only the first caller through, so downstream gets at most one
            // terminal signal even if several upstreams end together; upstreams are cancelled
            // before downstream is told.
            if (done.compareAndSet(false, true)) {
                cancelUpstreams();
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void request(long count) {}

        @Override
        public void cancel() {
            // Sets done without signalling, so after a downstream cancel no terminal signal is
            // sent.
            done.set(true);
            cancelUpstreams();
        }

        private void cancelUpstreams() {
            for (Subscription subscription : upstreams) {
                subscription.cancel();
            }
        }
    }
}
