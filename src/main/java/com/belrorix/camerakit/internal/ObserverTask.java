/*
 * Maps each value of an Observer source to work and joins the completions into one Subscriber. The
 * inherited integer counts live parties: one for the source plus one per running work, and
 * reaching zero ends downstream. Each running work's cancel handle sits in inner, so cancel stops
 * them all together with the source.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

/*
 * Runs the work the function makes of each value, all at once; completes when the source and all
 * the work have completed, and fails on the first error.
 */
public final class ObserverTask extends AtomicInteger implements Observer, Subscription {
    public final Subscriber downstream;
    public final Function function;
    public final Disposer inner = new Disposer();
    public final AtomicErrorHolder errors = new AtomicErrorHolder();
    public Disposable upstream;

    public ObserverTask(Subscriber downstream, Function function) {
        this.downstream = downstream;
        this.function = function;
        lazySet(1);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        ObservableFactory work = (ObservableFactory) ErrorHandlerPlugins.applyOrFail(this.function, value,
                "The mapper returned a null CompletableSource", this.upstream, this);
        if (work == null) {
            return;
        }
        // Counted before subscribing, so work that completes at once cannot bring the count to
        // zero while the source is still live.
        getAndIncrement();
        work.subscribe(new Subscriber() {
            // Held by inner until the work completes.
            Disposable handle;

            @Override
            public void onSubscribe(Subscription subscription) {
                handle = new ActionDisposable(() -> {
                    subscription.cancel();
                    return Unit2.INSTANCE;
                });
                ObserverTask.this.inner.add(handle);
            }

            @Override
            public void onNext(Object ignored) {}

            @Override
            public void onError(Throwable error) {
                ObserverTask.this.onError(error);
            }

            @Override
            public void onComplete() {
                // The finished work's handle leaves inner, so inner holds only running work.
                ObserverTask.this.inner.remove(handle);
                ObserverTask.this.onComplete();
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        if (this.errors.tryAddThrowable(error)) {
            cancel();
            // getAndSet(0) lets only an error that finds the count above zero terminate
            // downstream, and later completions then take the count below zero rather than to it.
            // Example: source plus one work gives 2; an error sets 0 and fails downstream; the
            // source's later completion gives −1 and does nothing.
            if (getAndSet(0) > 0) {
                this.errors.tryTerminateSubscriber(this.downstream);
            }
        }
    }

    @Override
    public void onComplete() {
        // Example: source plus two works gives 3; only the third completion, reaching 0, ends
        // downstream.
        if (decrementAndGet() == 0) {
            this.errors.tryTerminateSubscriber(this.downstream);
        }
    }

    @Override
    public void request(long count) {}

    @Override
    public void cancel() {
        this.upstream.dispose();
        this.inner.dispose();
    }
}
