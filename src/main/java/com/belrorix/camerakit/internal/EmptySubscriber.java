package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Subscribes only to keep work running; disposing cancels the subscription it was handed.
public final class EmptySubscriber extends AtomicReference<Subscription> implements Subscriber, Disposable {
    private static final Subscription CANCELLED = EmptyDisposable.INSTANCE;

    @Override
    public void onSubscribe(Subscription subscription) {
        if (!compareAndSet(null, subscription)) {
            subscription.cancel();
        }
    }

    @Override
    public void onNext(Object value) {}

    @Override
    public void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onComplete() {}

    @Override
    public void dispose() {
        Subscription subscription = getAndSet(CANCELLED);
        if (subscription != null && subscription != CANCELLED) {
            subscription.cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == CANCELLED;
    }
}
