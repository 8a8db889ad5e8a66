/*
 * Stream that synchronously emits one fixed value to every subscriber, and also exposes that value
 * through get without any subscription.
 */
package com.belrorix.camerakit.internal;

public final class SingleValueObservable extends MaybeStream implements ScalarValueSupplier {
    public final Object value;

    public SingleValueObservable(Object value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(MaybeStreamObserver observer) {
        // Signals onSubscribe with the shared no-op disposable, then onSuccess, both on the
        // subscribing thread.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(this.value);
    }

    @Override
    public final Object get() {
        return value;
    }
}
