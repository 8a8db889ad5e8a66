/*
 * Builds publishers by wrapping one another: each operator returns a new anonymous publisher that,
 * on subscribe, subscribes to its source with a subscriber adapted from the downstream one.
 * Nothing runs until subscribe reaches subscribeActual at the end of the chain, so a chain can be
 * subscribed more than once. The exception is cache, which shares one upstream subscription among
 * all its subscribers. ForwardingSubscriber passes signals through untouched for the operators
 * that change only some of them.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

// A source of values to subscribers that request them.
public abstract class AbstractPublisher implements Publisher {
    /** How many values an operator asks its sources for at a time, unless told otherwise. */
    public static final int bufferSize = 128;

    /**
     * Called by subscribe after its parameter check.
     */
    public abstract void subscribeActual(Subscriber subscriber);

    @Override
    public final void subscribe(Subscriber subscriber) {
        Checks.checkNotNullParameter(subscriber, "subscriber");
        subscribeActual(subscriber);
    }

    /** Emits [value] once it is requested, then completes. */
    public static AbstractPublisher just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // One flag per subscription, so each subscriber gets its own single emission.
                AtomicBoolean done = new AtomicBoolean();
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long count) {
                        // A count of zero or less is ignored. compareAndSet lets only the first
                        // positive request emit, even when requests race, and a cancel beforehand
                        // stops it.
                        if (count > 0 && done.compareAndSet(false, true)) {
                            subscriber.onNext(value);
                            subscriber.onComplete();
                        }
                    }

                    @Override
                    public void cancel() {
                        done.set(true);
                    }
                });
            }
        };
    }

    /** What [transformer] makes of this publisher. */
    public final AbstractPublisher compose(Function transformer) {
        // The transformer gets this publisher and must return an AbstractPublisher, or the cast
        // throws ClassCastException.
        return (AbstractPublisher) transformer.apply(this);
    }

    /** Subscribes the subscriber [operator] makes of each subscriber instead. */
    public final AbstractPublisher lift(Function operator) {
        AbstractPublisher source = this;
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // The operator runs anew for each subscription, so each subscriber gets its own
                // wrapped subscriber.
                source.subscribe((Subscriber) operator.apply(subscriber));
            }
        };
    }

    /** On an error, emits what [fallback] makes of it and completes. */
    public final AbstractPublisher onErrorReturn(Function fallback) {
        AbstractPublisher source = this;
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                source.subscribe(new ForwardingSubscriber(subscriber) {
                    @Override
                    public void onError(Throwable error) {
                        // Values come downstream unchanged; only an error is replaced, by the
                        // fallback's value followed by completion. A fallback that throws is
                        // handed to throwIfFatal and, if that returns, sent downstream as the
                        // error instead of the original one.
                        Object value;
                        try {
                            value = fallback.apply(error);
                        } catch (Throwable th) {
                            ErrorHandlerPlugins.throwIfFatal(th);
                            downstream.onError(th);
                            return;
                        }
                        // Sent without checking how much downstream has requested.
                        downstream.onNext(value);
                        downstream.onComplete();
                    }
                });
            }
        };
    }

    /** Subscribes to this publisher on [scheduler]. */
    public final AbstractPublisher subscribeOn(TaskScheduler scheduler) {
        AbstractPublisher source = this;
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // Each subscription schedules its own task, so the source's subscribe runs inside
                // a task given to the scheduler, not directly on the caller.
                scheduler.schedule(() -> source.subscribe(subscriber));
            }
        };
    }

    /** Delivers this publisher's signals on [scheduler], in order. */
    public final AbstractPublisher observeOn(TaskScheduler scheduler) {
        AbstractPublisher source = this;
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // onSubscribe is not overridden, so it reaches downstream on the source's thread;
                // each later signal becomes its own scheduled task.
                source.subscribe(new ForwardingSubscriber(subscriber) {
                    @Override
                    public void onNext(Object value) {
                        scheduler.schedule(() -> downstream.onNext(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        scheduler.schedule(() -> downstream.onError(error));
                    }

                    @Override
                    public void onComplete() {
                        scheduler.schedule(downstream::onComplete);
                    }
                });
            }
        };
    }

    /**
     * Subscribes to this publisher once, on the first subscription, asking for all its values,
     * and replays them and its end to every subscriber as they come. Signals are given under one
     * lock, so a subscriber gets onSubscribe and the older values before any newer one.
     */
    public final AbstractPublisher cache() {
        AbstractPublisher source = this;
        List<Object> values = new ArrayList<>();
        List<Subscriber> subscribers = new ArrayList<>();
        // End state shared by every subscriber of this cache: null while running, the error on
        // failure, Boolean.TRUE on completion.
        Object[] end = {null};
        // Set by the first subscription, so the source is subscribed only once.
        AtomicBoolean connected = new AtomicBoolean();
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                // Taking the replay, registering and replaying all happen under the lock the live
                // signals also take, so a newcomer can neither miss a value nor get one twice.
                // Example: after A and B have arrived, a new subscriber is replayed A then B, and
                // gets C live.
                synchronized (values) {
                    Object[] replay = values.toArray();
                    Object ended = end[0];
                    // Once ended, the subscriber is not kept, since it gets the end right after
                    // its replay.
                    if (ended == null) subscribers.add(subscriber);
                    // Requests are ignored: values are pushed to each subscriber whatever it asked
                    // for.
                    subscriber.onSubscribe(new Subscription() {
                        @Override
                        public void request(long count) {
                        }

                        @Override
                        public void cancel() {
                            synchronized (values) {
                                subscribers.remove(subscriber);
                            }
                        }
                    });
                    for (Object value : replay) subscriber.onNext(value);
                    if (ended != null) {
                        finish(subscriber, ended);
                        return;
                    }
                }
                // Outside the lock; only the subscriber that wins compareAndSet subscribes
                // upstream, and later ones rely on the replay and the live list.
                if (!connected.compareAndSet(false, true)) return;
                source.subscribe(new Subscriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Asks for everything at once, as the cache must hold every value for
                        // later subscribers.
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Object value) {
                        synchronized (values) {
                            // snapshot records the value and copies the list, so a subscriber
                            // cancelling during delivery doesn't disturb the loop; Java monitors
                            // are reentrant, so taking the lock again inside is allowed.
                            for (Subscriber each : snapshot(value, null)) each.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        synchronized (values) {
                            for (Subscriber each : snapshot(null, error)) each.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        synchronized (values) {
                            for (Subscriber each : snapshot(null, Boolean.TRUE)) each.onComplete();
                        }
                    }
                });
            }

            // Records a value or the end, whichever is non-null, and returns the subscribers to
            // signal. At the end the list is cleared, releasing the subscribers after their last
            // signal.
            private List<Subscriber> snapshot(Object value, Object ended) {
                synchronized (values) {
                    if (value != null) values.add(value);
                    if (ended != null) end[0] = ended;
                    List<Subscriber> current = new ArrayList<>(subscribers);
                    if (ended != null) subscribers.clear();
                    return current;
                }
            }

            private void finish(Subscriber subscriber, Object ended) {
                if (ended instanceof Throwable) subscriber.onError((Throwable) ended);
                else subscriber.onComplete();
            }
        };
    }

    /** Merges the publishers [mapper] makes of each value, at most [maxConcurrency] at once. */
    public final AbstractPublisher flatMap(Function mapper, int maxConcurrency, int bufferSize) {
        // Builds the merging operator by handing this publisher and the arguments to
        // RetryOperator.
        return new RetryOperator(this, mapper, maxConcurrency, bufferSize);
    }

    /** Passes every signal on to [downstream]; subclasses change the ones they handle. */
    abstract static class ForwardingSubscriber implements Subscriber {
        final Subscriber downstream;

        ForwardingSubscriber(Subscriber downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            downstream.onSubscribe(subscription);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
