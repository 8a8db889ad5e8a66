/*
 * Wraps a CompletableObserver so that onComplete reaches the delegate at most once, whether it
 * comes from upstream or from the registered action calling completeOnce. The ActionDisposable is
 * added to the Disposer on subscribe and removed on error or completion. Both completion paths
 * share the completed flag.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceCompletingObserver implements CompletableObserver {
    public final CompletableObserver delegate;
    public final Disposer disposer;
    public final ActionDisposable disposable;
    public final AtomicBoolean completed;

    public OnceCompletingObserver(CompletableObserver delegate, Disposer disposer) {
        Checks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.disposer = disposer;
        // The action routes through completeOnce, so it shares the same once-only guard as
        // onComplete.
        Action action = () -> completeOnce(this);
        Checks.checkNotNullParameter(action, "action");
        this.disposable = new ActionDisposable(action);
        this.completed = new AtomicBoolean(false);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        Checks.checkNotNullParameter(disposable, "d");
        // The disposable is registered before the delegate is told of the subscription.
        this.disposer.add(this.disposable);
        this.delegate.onSubscribe(disposable);
    }

    @Override
    public final void onError(Throwable th) {
        Checks.checkNotNullParameter(th, "e");
        this.disposer.remove(this.disposable);
        this.delegate.onError(th);
    }

    @Override
    public final void onComplete() {
        this.disposer.remove(this.disposable);
        // compareAndSet lets only the first caller, onComplete or completeOnce, notify the
        // delegate; for example, if completeOnce already ran, this call only removes the
        // disposable.
        if (this.completed.compareAndSet(false, true)) {
            this.delegate.onComplete();
        }
    }

    public static final Unit2 completeOnce(OnceCompletingObserver onceCompletingObserver) {
        if (onceCompletingObserver.completed.compareAndSet(false, true)) {
            onceCompletingObserver.delegate.onComplete();
        }
        return Unit2.INSTANCE;
    }
}
