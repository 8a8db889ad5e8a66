/*
 * Passes values and a final signal to one observer while not disposed. The resource tied to the
 * subscription is held in the inherited reference, and DisposableHelper2 reads and clears that
 * reference.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Feeds one observer from an OnSubscribe; holds the resource to dispose with the subscription.
public final class CreateEmitter extends AtomicReference implements Disposable {
    public final Observer observer;

    public CreateEmitter(Observer observer) {
        this.observer = observer;
    }

    public void onNext(Object value) {
        if (value == null) {
            // A null value is turned into an error, which ends the emitter.
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        if (!isDisposed()) {
            this.observer.onNext(value);
        }
    }

    public void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        if (!isDisposed()) {
            try {
                this.observer.onError(error);
            } finally {
                // Disposing in finally ends the emitter even when the observer throws, so any
                // later signals are dropped.
                dispose();
            }
        } else {
            // An error that arrives after disposal has no observer left to take it, so it goes to
            // RxJavaPlugins.onError.
            RxJavaPlugins.onError(error);
        }
    }

    public void onComplete() {
        if (!isDisposed()) {
            try {
                this.observer.onComplete();
            } finally {
                dispose();
            }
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
