package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// A source of values: each subscribe hands the observer to the subclass's subscribeActual.
public abstract class Observable2 implements EventSource {
    public abstract void subscribeActual(Observer observer);

    @Override
    public final void subscribe(Observer observer) {
        Checks.checkNotNullParameter(observer, "observer");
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
                if (!isDisposed()) {
                    try {
                        onNext.accept(value);
                    } catch (Throwable th) {
                        ErrorHandlerPlugins.throwIfFatal(th);
                        ((Disposable) get()).dispose();
                        onError(th);
                    }
                }
            }
        };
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
                AtomicLong count = new AtomicLong();
                Runnable[] tick = new Runnable[1];
                tick[0] = () -> {
                    if (!worker.isDisposed()) {
                        observer.onNext(count.getAndIncrement());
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
                if (sources.length == 0) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return;
                }
                new LatestValuesCoordinator(observer, combiner, sources.length).subscribe(sources);
            }
        };
    }

    // Runs the work the mapper makes of each value, dropping the work of the value before.
    public final ObservableFactory mapToSources(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        return new SwitchMapCompletable(this, mapper);
    }

    public final Observable2 map(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        Observable2 source = this;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(new MapObserver(observer, mapper));
            }
        };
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

    // The stream the transformer makes of this one.
    public final Observable2 compose(Function transformer) {
        Checks.checkNotNullParameter(transformer, "transformer");
        return (Observable2) transformer.apply(this);
    }

    // The first value, then the upstream is disposed; empty when it completes without one.
    public final MaybeStream firstResult() {
        Observable2 source = this;
        return new MaybeStream() {
            @Override
            public void subscribeActual(MaybeStreamObserver observer) {
                AtomicReference upstream = new AtomicReference();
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

    // Sends the value and completion unless the observer disposes first.
    static void emitJust(Observer observer, Object value) {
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
        if (!disposed.get()) {
            observer.onNext(value);
            if (!disposed.get()) {
                observer.onComplete();
            }
        }
    }
}
