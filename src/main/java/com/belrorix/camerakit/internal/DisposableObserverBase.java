/*
 * An observer that is also its own upstream handle. The AtomicReference it extends holds the
 * upstream disposable, which onSubscribe sets once, and DISPOSED marks the observer as finished.
 * Each terminal signal and dispose put DISPOSED in first and then take this observer out of the
 * composite Disposer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

/*
 * Observer held in a Disposer while subscribed: it removes itself once terminated or disposed.
 * Errors go to onError, or to RxJavaPlugins when there is none.
 */
public abstract class DisposableObserverBase extends AtomicReference implements Observer, Disposable {
    public final Disposer composite;
    public final Consumer2 onError;
    public final Action onComplete;

    public DisposableObserverBase(Disposer composite, Consumer2 onError, Action onComplete) {
        this.composite = composite;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper2.setOnce(this, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        // The check and lazySet are not one atomic step. Checking for DISPOSED stops a second
        // terminal signal from running the callbacks again, and lazySet stores DISPOSED without
        // disposing the old upstream.
        if (get() != DisposableHelper2.DISPOSED) {
            lazySet(DisposableHelper2.DISPOSED);
            if (this.onError == null) {
                RxJavaPlugins.onError(error);
            } else {
                try {
                    this.onError.accept(error);
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                }
            }
        } else {
            // An error that arrives after termination or dispose still goes to the global handler,
            // so it is not lost.
            RxJavaPlugins.onError(error);
        }
        // This runs on every path, whether or not the callback ran. Disposer.remove then calls
        // dispose on this observer, which finds DISPOSED and so only tries the removal again, and
        // that removal returns false.
        removeSelf();
    }

    @Override
    public final void onComplete() {
        if (get() != DisposableHelper2.DISPOSED) {
            lazySet(DisposableHelper2.DISPOSED);
            try {
                this.onComplete.invoke();
            } catch (Throwable th) {
                ErrorHandlerPlugins.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
        removeSelf();
    }

    @Override
    public final void dispose() {
        // The swap to DISPOSED happens before the removal, so the re-entrant dispose that
        // Disposer.remove triggers does nothing.
        DisposableHelper2.dispose(this);
        removeSelf();
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper2.isDisposed((Disposable) get());
    }

    private void removeSelf() {
        Disposer disposer = this.composite;
        if (disposer != null) {
            disposer.remove(this);
        }
    }
}
