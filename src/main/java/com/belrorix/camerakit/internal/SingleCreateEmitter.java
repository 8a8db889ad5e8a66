/*
 * Hands one result, a value or an error, to a single observer; holds the resource to dispose with
 * the subscription. Once disposed, a value is dropped and an error goes to RxJavaPlugins.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleCreateEmitter extends AtomicReference implements Disposable {
    public final SingleObserver observer;

    public SingleCreateEmitter(SingleObserver observer) {
        this.observer = observer;
    }

    public void onSuccess(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            if (value == null) {
                this.observer.onError(new NullPointerException("onSuccess called with a null value."));
            } else {
                this.observer.onSuccess(value);
            }
        } finally {
            dispose();
        }
    }

    public void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        if (isDisposed()) {
            RxJavaPlugins.onError(error);
            return;
        }
        try {
            this.observer.onError(error);
        } finally {
            dispose();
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
