/*
 * Subscribes to work that only completes and lets it be cancelled: disposing cancels the work's
 * subscription, or the one it is handed later. A failure goes to the global error handler.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletionHandle extends AtomicReference<Object> implements Subscriber, Disposable {
    private static final Object CANCELLED = new Object();

    @Override
    public void onSubscribe(Subscription subscription) {
        if (!compareAndSet(null, subscription)) {
            subscription.cancel();
        }
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        Object previous = getAndSet(CANCELLED);
        if (previous instanceof Subscription) {
            ((Subscription) previous).cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == CANCELLED;
    }
}
