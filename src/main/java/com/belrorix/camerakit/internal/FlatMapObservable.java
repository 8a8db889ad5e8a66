package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Subscribes to the stream the mapper makes of each item and merges their items. It completes
// once the source and every inner stream have; the first error disposes them all and is passed on.
public final class FlatMapObservable extends Observable2 {
    public final Observable2 source;
    public final Function mapper;

    public FlatMapObservable(Observable2 source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Disposer disposer = new Disposer();
        AtomicInteger active = new AtomicInteger(1);
        AtomicBoolean done = new AtomicBoolean();
        Object lock = new Object();
        observer.onSubscribe(disposer);
        Observer inner = new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposer.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                synchronized (lock) {
                    if (!done.get()) {
                        observer.onNext(value);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                fail(error);
            }

            @Override
            public void onComplete() {
                complete();
            }

            private void fail(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    disposer.dispose();
                    observer.onError(error);
                } else {
                    RxJavaPlugins.onError(error);
                }
            }

            private void complete() {
                if (active.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                    observer.onComplete();
                }
            }
        };
        this.source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposer.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                Observable2 next;
                try {
                    next = (Observable2) java.util.Objects.requireNonNull(mapper.apply(value),
                            "The mapper returned a null Observable");
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    inner.onError(th);
                    return;
                }
                if (!disposer.isDisposed()) {
                    active.incrementAndGet();
                    next.subscribe(inner);
                }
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
