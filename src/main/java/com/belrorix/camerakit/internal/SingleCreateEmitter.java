package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Delivers one value or one error to its observer, once; disposing stops delivery.
public final class SingleCreateEmitter extends AtomicReference implements SingleValueEmitter, Disposable {
    public final SingleObserver observer;

    public SingleCreateEmitter(SingleObserver observer) {
        this.observer = observer;
    }

    public void onSuccess(Object value) {
        if (get() != DisposableHelper2.DISPOSED) {
            Object previous = getAndSet(DisposableHelper2.DISPOSED);
            if (previous != DisposableHelper2.DISPOSED) {
                try {
                    if (value == null) {
                        this.observer.onError(new NullPointerException("onSuccess called with a null value."));
                    } else {
                        this.observer.onSuccess(value);
                    }
                } finally {
                    if (previous != null) {
                        ((Disposable) previous).dispose();
                    }
                }
            }
        }
    }

    public void onError(Throwable error) {
        Object previous = getAndSet(DisposableHelper2.DISPOSED);
        if (previous == DisposableHelper2.DISPOSED) {
            RxJavaPlugins.onError(error);
            return;
        }
        try {
            this.observer.onError(error);
        } finally {
            if (previous != null) {
                ((Disposable) previous).dispose();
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
