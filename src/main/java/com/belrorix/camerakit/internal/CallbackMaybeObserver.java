/*
 * Routes the end signal of a maybe stream to one of three callbacks, using itself as the
 * AtomicReference that holds the upstream disposable. onSubscribe stores that disposable through
 * DisposableHelper2.setOnce. Each end method first marks the reference DISPOSED, so isDisposed
 * reports true, and only then runs its callback. A non-fatal throw from a callback goes to
 * RxJavaPlugins.onError rather than back into the stream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Hands the one signal of a stream to the matching callback; disposing stops it.
public final class CallbackMaybeObserver extends AtomicReference implements MaybeStreamObserver, Disposable {
    public final Consumer2 onSuccess;
    public final Consumer2 onError;
    public final Action onComplete;

    public CallbackMaybeObserver(Consumer2 onSuccess, Consumer2 onError, Action onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper2.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableHelper2.DISPOSED);
        try {
            this.onSuccess.accept(value);
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper2.DISPOSED);
        try {
            this.onError.accept(error);
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            // The stream's error and the callback's failure are reported together, so the first
            // error is not lost.
            RxJavaPlugins.onError(new CompositeFailure(java.util.Arrays.asList(error, th)));
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper2.DISPOSED);
        try {
            this.onComplete.invoke();
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper2.DISPOSED;
    }
}
