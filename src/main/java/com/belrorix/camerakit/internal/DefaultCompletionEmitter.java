/*
 * Completes or fails one subscriber through DisposableHelper2.terminate on the reference this
 * class extends, which cancel and dispose also act on.
 */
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
        DisposableHelper2.terminate(this, this.subscriber::onComplete);
    }

    public void onError(Throwable error) {
        // When terminate reports false, the error has no subscriber left to reach and goes to
        // RxJavaPlugins instead.
        if (!DisposableHelper2.terminate(this, () -> this.subscriber.onError(error))) {
            RxJavaPlugins.onError(error);
        }
    }

    /**
     * Requests are ignored because there are no values to emit, only completion.
     */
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
