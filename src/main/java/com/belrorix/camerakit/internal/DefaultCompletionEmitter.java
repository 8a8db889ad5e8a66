package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Completes one subscriber once; cancelling disposes the resource it holds.
public final class DefaultCompletionEmitter extends AtomicReference implements CompletionEmitter, Disposable, Subscription {
    public final Subscriber subscriber;

    public DefaultCompletionEmitter(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void complete() {
        if (get() != DisposableHelper2.DISPOSED) {
            Object previous = getAndSet(DisposableHelper2.DISPOSED);
            if (previous != DisposableHelper2.DISPOSED) {
                try {
                    this.subscriber.onComplete();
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
            this.subscriber.onError(error);
        } finally {
            if (previous != null) {
                ((Disposable) previous).dispose();
            }
        }
    }

    @Override
    public void request(long count) {}

    @Override
    public void cancel() {
        dispose();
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
