/*
 * Keeps its disposable state in the AtomicReference it extends and lets DisposableHelper2 decide
 * whether a signal still goes out; isDisposed reads that reference.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Delivers one value or one error to its observer, once; disposing stops delivery.
public final class SingleCreateEmitter extends AtomicReference implements SingleValueEmitter, Disposable {
    public final SingleObserver observer;

    public SingleCreateEmitter(SingleObserver observer) {
        this.observer = observer;
    }

    public void onSuccess(Object value) {
        DisposableHelper2.terminate(this, () -> {
            // A null value reaches the observer as a NullPointerException instead of being passed
            // on.
            if (value == null) {
                this.observer.onError(new NullPointerException("onSuccess called with a null value."));
            } else {
                this.observer.onSuccess(value);
            }
        });
    }

    public void onError(Throwable error) {
        if (!DisposableHelper2.terminate(this, () -> this.observer.onError(error))) {
            // When terminate reports no delivery, the error is handed to RxJavaPlugins.onError so
            // it is not silently lost.
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper2.isDisposed((Disposable) get());
    }
}
