/*
 * Base type of a push-based stream library. Each subclass supplies subscribeActual, and the public
 * subscribe only checks the observer for null before handing it on, so one subscribeActual call
 * serves one subscription. Static factories such as just, interval, fromCallable, defer,
 * combineLatest and merge create sources. Each instance operator returns a new stream that, when
 * subscribed, subscribes this source with an observer or stream class that reshapes the signals on
 * their way down. Disposal goes back up through the Disposable an observer receives in
 * onSubscribe; just, interval, fromCallable and startWithItem hand it over before any value.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// A source of values: each subscribe hands the observer to the subclass's subscribeActual.
public abstract class Observable2 implements EventSource {
    /**
     * Runs once for each subscribe call, on the caller's thread, with an observer already known to
     * be non-null.
     */
    public abstract void subscribeActual(Observer observer);

    @Override
    public final void subscribe(Observer observer) {
        Checks.checkNotNullParameter(observer, "observer");
        // Nothing wraps this call, so an exception thrown by subscribeActual reaches whoever
        // called subscribe.
        subscribeActual(observer);
    }

    // Subscribes with callbacks; the returned handle cancels the subscription.
    public final Disposable subscribe(Consumer2 onNext, Consumer2 onError, Action onComplete) {
        Checks.checkNotNullParameter(onNext, "onNext");
        Checks.checkNotNullParameter(onError, "onError");
        Checks.checkNotNullParameter(onComplete, "onComplete");
        DisposableObserverBase observer = new DisposableObserverBase(null, onError, onComplete) {
            @Override
            public void onNext(Object value) {
                // Once the observer is disposed, later values are dropped without calling the
                // consumer.
                if (!isDisposed()) {
                    try {
                        onNext.accept(value);
                    } catch (Throwable th) {
                        // Each throwable goes to throwIfFatal first. If it returns, the Disposable
                        // this observer holds is disposed before the throwable goes to onError, so
                        // a consumer that throws once ends the subscription and no further values
                        // reach it.
                        ErrorHandlerPlugins.throwIfFatal(th);
                        ((Disposable) get()).dispose();
                        onError(th);
                    }
                }
            }
        };
        // subscribe runs subscribeActual before it returns, so with a synchronous source such as
        // just, every value has already been delivered when the handle comes back.
        subscribe(observer);
        return observer;
    }

    public static CreateObservable create(OnSubscribe source) {
        Checks.checkNotNullParameter(source, "source");
        return new CreateObservable(source);
    }

    public final TypeFilteredStream ofType(Class type) {
        Checks.checkNotNullParameter(type, "clazz");
        return new TypeFilteredStream(this, type);
    }

    // Shares one upstream subscription between all observers (see SharedObservable).
    public final SharedObservable publish() {
        return new SharedObservable(this);
    }

    public static Observable2 just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                // Each subscriber gets the same captured value and then completion, unless it
                // disposes first.
                emitJust(observer, value);
            }
        };
    }

    // Emits 0, 1, 2, ... on the scheduler: the first after the initial delay, then every period.
    public static Observable2 interval(long initialDelay, long period, TimeUnit unit, TaskScheduler scheduler) {
        Checks.checkNotNullParameter(unit, "unit");
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                SchedulerWorker worker = scheduler.createWorker();
                observer.onSubscribe(worker);
                // The counter is created inside subscribeActual, so every subscriber counts from 0
                // on its own.
                AtomicLong count = new AtomicLong();
                // A one-element array lets the lambda reschedule itself, because a lambda cannot
                // name the variable it is being assigned to.
                Runnable[] tick = new Runnable[1];
                tick[0] = () -> {
                    // The worker is the handle given in onSubscribe. Once it is disposed, a tick
                    // emits nothing and schedules no next tick, which ends the chain.
                    if (!worker.isDisposed()) {
                        observer.onNext(count.getAndIncrement());
                        // The next tick is scheduled only after onNext returns, so time spent in
                        // onNext adds to the gap. With a 100 ms period and an observer that takes
                        // 30 ms, ticks come roughly 130 ms apart.
                        worker.schedule(tick[0], period, unit);
                    }
                };
                worker.schedule(tick[0], initialDelay, unit);
            }
        };
    }

    // The combiner applied to the latest values of all sources, each time one of them changes.
    public static Observable2 combineLatest(Function combiner, Observable2... sources) {
        Checks.checkNotNullParameter(combiner, "combiner");
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                // With no sources nothing could ever be combined, so the observer gets a no-op
                // Disposable and completes at once without a value.
                if (sources.length == 0) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return;
                }
                // The coordinator gets the source count and subscribes to every source itself.
                new LatestValuesCoordinator(observer, combiner, sources.length).subscribe(sources);
            }
        };
    }

    // Runs the work the mapper makes of each value, dropping the work of the value before.
    public final ObservableFactory mapToSources(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        return new SwitchMapCompletable(this, mapper);
    }

    // Each value as a [type], failing with ClassCastException on one that is not.
    public final Observable2 cast(Class type) {
        // Class.cast returns null unchanged, so only a value of another type makes it fail.
        return map(type::cast);
    }

    // Emits what the callable returns, then completes; what it throws ends the stream.
    public static Single fromCallable(java.util.concurrent.Callable callable) {
        Checks.checkNotNullParameter(callable, "callable");
        return new Single() {
            @Override
            public void subscribeActual(Observer observer) {
                Object value;
                try {
                    // The callable runs once per subscription. A null result becomes a
                    // NullPointerException and takes the error path below, so no subscriber sees a
                    // null value.
                    value = java.util.Objects.requireNonNull(callable.call(), "The callable returned a null value");
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    // onSubscribe comes before onError, so the observer holds a Disposable first,
                    // just as on the success path through emitJust.
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(th);
                    return;
                }
                emitJust(observer, value);
            }
        };
    }

    // Merges the streams the mapper makes of each item (see MergeMapStream). Every inner stream is subscribed to at once (its callers ask for no limit) and its items are
    // passed on as they come, so nothing is buffered.
    public final Observable2 flatMap(Function mapper, int maxConcurrency, int bufferSize) {
        Checks.checkNotNullParameter(mapper, "mapper");
        return new MergeMapStream(this, mapper);
    }

    public final Observable2 map(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                // Each subscription gets a fresh MapObserver that wraps the downstream observer
                // with the mapper.
                source.subscribe(new MapObserver(observer, mapper));
            }
        };
    }

    public final Observable2 switchMap(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        return new SwitchMapStream(this, mapper);
    }

    public final Observable2 takeUntil(EventSource other) {
        Checks.checkNotNullParameter(other, "other");
        return new TakeUntilStream(this, other);
    }

    public Single observeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return new ObserveOnStream(this, scheduler);
    }

    public final ReducedStream reduceWith(ReduceSpec spec, Reducer reducer) {
        Checks.checkNotNullParameter(spec, "spec");
        Checks.checkNotNullParameter(reducer, "reducer");
        return new ReducedStream(this, spec, reducer);
    }

    public final DoOnNextStream doOnNext(Consumer2 onNext) {
        Checks.checkNotNullParameter(onNext, "onNext");
        return new DoOnNextStream(this, onNext);
    }

    // The stream the transformer makes of this one.
    public final Single compose(Function transformer) {
        Checks.checkNotNullParameter(transformer, "transformer");
        // The transformer runs once, when compose is called, not once per subscriber; a result
        // that is not an Observable2 throws ClassCastException here.
        Observable2 composed = (Observable2) transformer.apply(this);
        // A Single is returned as it is; any other stream is wrapped in a HiddenStream so that it
        // fits the return type.
        return composed instanceof Single ? (Single) composed : new HiddenStream(composed);
    }

    public final Single share() {
        return new RefCountStream(this);
    }

    // Every signal after the delay, in milliseconds, on the scheduler.
    public final Observable2 delay(long delay, TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return new DelayedSubscription(this, delay, scheduler);
    }

    public final Observable2 subscribeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return new SubscribeOnStream(this, scheduler);
    }

    // One signal at a time, however many threads the source signals from.
    public final Observable2 serialize() {
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(new SerializedEventObserver(observer));
            }
        };
    }

    // Subscribes the consumer, held by the disposer until it is disposed.
    public final Disposable subscribeInto(Consumer2 onNext, Disposer disposer) {
        Checks.checkNotNullParameter(disposer, "disposer");
        // Only values reach the caller's consumer: errors go to Functions.ERROR_CONSUMER and
        // completion to Functions.EMPTY_ACTION.
        Disposable subscription = subscribe(onNext, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        disposer.add(subscription);
        return subscription;
    }

    public final Observable2 filter(Predicate predicate) {
        Checks.checkNotNullParameter(predicate, "predicate");
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(new FilterObserver(observer, predicate));
            }
        };
    }

    public final Observable2 flatMap(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        return new MergeMapStream(this, mapper);
    }

    public final Observable2 mergeWith(EventSource other) {
        Checks.checkNotNullParameter(other, "other");
        // The two sources become a two-item source of streams, and the identity mapper makes each
        // item its own inner stream to merge.
        return new MergeMapStream(new IterableObservable(java.util.Arrays.asList(this, other)), stream -> stream);
    }

    // Drops each value equal to the one before it.
    public final Observable2 distinctUntilChanged() {
        return new SettingStream(this);
    }

    // Subscribes upstream with the observer the operator (a Function of the downstream observer) makes.
    public final Observable2 applyOperator(Function operator) {
        Checks.checkNotNullParameter(operator, "operator");
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                // operator.apply runs once per subscription, with that subscriber's observer; its
                // result must be an Observer, or the cast throws ClassCastException.
                source.subscribe((Observer) operator.apply(observer));
            }
        };
    }

    // The first value, then the upstream is disposed; empty when it completes without one.
    public final MaybeStream firstResult() {
        Observable2 source = this;
        return new MaybeStream() {
            @Override
            public void subscribeActual(MaybeStreamObserver observer) {
                AtomicReference upstream = new AtomicReference();
                // Exactly one terminal signal reaches the downstream: whichever of the first
                // value, an error or completion wins the compareAndSet, and every later signal is
                // dropped.
                AtomicBoolean done = new AtomicBoolean();
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        DisposableHelper2.dispose(upstream);
                    }

                    @Override
                    public boolean isDisposed() {
                        return DisposableHelper2.isDisposed((Disposable) upstream.get());
                    }
                });
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        DisposableHelper2.setOnce(upstream, disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        if (done.compareAndSet(false, true)) {
                            // The source is disposed before onSuccess, so it is cancelled before
                            // the downstream's callback runs.
                            DisposableHelper2.dispose(upstream);
                            observer.onSuccess(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done.compareAndSet(false, true)) {
                            observer.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (done.compareAndSet(false, true)) {
                            observer.onComplete();
                        }
                    }
                });
            }
        };
    }

    // Subscribes to the source the supplier gives, anew for each observer.
    public static Observable2 defer(ObservableSupplier supplier) {
        Checks.checkNotNullParameter(supplier, "supplier");
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                EventSource source;
                try {
                    // The supplier is called anew for each subscription. If it throws, the
                    // observer gets a no-op Disposable and then the error, and nothing is
                    // subscribed.
                    source = supplier.get();
                } catch (Throwable error) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(error);
                    return;
                }
                source.subscribe(observer);
            }
        };
    }

    // Emits the item first, then the values of this source.
    public final Observable2 startWithItem(Object item) {
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                Disposer upstream = new Disposer();
                // The same Disposer is the observer's handle and, through Relay, also collects the
                // source's Disposable, so that handle covers the later subscription as well.
                observer.onSubscribe(upstream);
                observer.onNext(item);
                // An observer that disposes while handling the item never has the source
                // subscribed at all.
                if (!upstream.isDisposed()) {
                    source.subscribe(new Relay(observer, upstream));
                }
            }
        };
    }

    // Subscribes to the other source when this one completes without a value.
    public final Observable2 switchIfEmpty(Observable2 other) {
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                // A one-element array, so that the anonymous Relay can clear the flag; it is fresh
                // for each subscription, and the first value clears it.
                boolean[] empty = {true};
                Disposer upstream = new Disposer();
                observer.onSubscribe(upstream);
                source.subscribe(new Relay(observer, upstream) {
                    @Override
                    public void onNext(Object value) {
                        empty[0] = false;
                        observer.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        // Only a completion with no value switches to other. The other source's
                        // Relay shares the same Disposer, so the observer then gets other's values
                        // and end. An error from this source goes straight down through the
                        // inherited onError, and other is never subscribed.
                        if (empty[0]) {
                            other.subscribe(new Relay(observer, upstream));
                        } else {
                            observer.onComplete();
                        }
                    }
                });
            }
        };
    }

    public final ReplayObservable replay() {
        return new ReplayObservable(this);
    }

    // Passes every signal on to the observer and keeps the upstream in a Disposer.
    static class Relay implements Observer {
        final Observer observer;
        final Disposer upstream;

        Relay(Observer observer, Disposer upstream) {
            this.observer = observer;
            this.upstream = upstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream Disposable goes into the shared Disposer instead of being sent down,
            // because the observer already received that Disposer as its handle.
            upstream.add(disposable);
        }

        @Override
        public void onNext(Object value) {
            observer.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            observer.onError(error);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }

    // Sends the value and completion unless the observer disposes first.
    static void emitJust(Observer observer, Object value) {
        // A plain flag serves as the Disposable; disposing it only stops the signals this
        // synchronous call has not yet sent.
        AtomicBoolean disposed = new AtomicBoolean();
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        // Checked before the value and again before completion: disposing inside onSubscribe stops
        // both signals, and disposing inside onNext stops onComplete.
        if (!disposed.get()) {
            observer.onNext(value);
            if (!disposed.get()) {
                observer.onComplete();
            }
        }
    }

    public final ReplayLatestStream replayLatest() {
        return new ReplayLatestStream(this);
    }

    public final Observable2 unsubscribeOn(TaskScheduler scheduler) {
        Checks.checkNotNullParameter(scheduler, "scheduler");
        return new UnsubscribeOnStream(this, scheduler);
    }

    public static Observable2 merge(Observable2... sources) {
        // The cast to Object[] makes asList list the sources as plain items; each one is then
        // merged as its own inner stream through the identity mapper.
        return new MergeMapStream(new IterableObservable(java.util.Arrays.asList((Object[]) sources)), stream -> stream);
    }
}
