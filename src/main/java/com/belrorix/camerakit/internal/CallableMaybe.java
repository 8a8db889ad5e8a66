package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

// Calls callable on each subscription: its value is the success, null completes empty, a throw is the error.
public final class CallableMaybe extends MaybeStream {
    private final Callable callable;

    public CallableMaybe(Callable callable) {
        Checks.checkNotNullParameter(callable, "callable");
        this.callable = callable;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        Object value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            ErrorHandlerPlugins.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }
}
