/*
 * Wraps a downstream observer: one callback runs when the upstream handle arrives and another runs
 * when the downstream disposes. It stands between the two as the downstream's disposable. upstream
 * moves from null to the source's handle and then to DISPOSED, and DISPOSED keeps the terminal
 * signals and onDispose from running twice; values pass straight through.
 */
package com.belrorix.camerakit.internal;

// Runs onSubscribe when subscribed and onDispose when the downstream disposes.
public final class DisposeAwareObserver implements Observer, Disposable {
    public final Observer downstream;
    public final Consumer2 onSubscribe;
    public final Action onDispose;
    public Disposable upstream;

    public DisposeAwareObserver(Observer downstream, Consumer2 onSubscribe, Action onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If the subscribe callback throws, the source is disposed and the downstream still gets a
        // handle before the error, because observers expect onSubscribe first.
        try {
            this.onSubscribe.accept(disposable);
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            disposable.dispose();
            this.upstream = DisposableHelper2.DISPOSED;
            this.downstream.onSubscribe(EmptyDisposable.INSTANCE);
            this.downstream.onError(th);
            return;
        }
        // validate turns away a second onSubscribe: upstream is no longer null, so the new handle
        // is disposed and reported.
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        if (this.upstream != DisposableHelper2.DISPOSED) {
            this.upstream = DisposableHelper2.DISPOSED;
            this.downstream.onError(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        // Completion after dispose or after an error is dropped silently, unlike a late error.
        if (this.upstream != DisposableHelper2.DISPOSED) {
            this.upstream = DisposableHelper2.DISPOSED;
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Disposable disposable = this.upstream;
        if (disposable != DisposableHelper2.DISPOSED) {
            this.upstream = DisposableHelper2.DISPOSED;
            try {
                // onDispose runs before the upstream is disposed; if it fails, the failure is
                // reported and the upstream is still disposed.
                this.onDispose.invoke();
            } catch (Throwable th) {
                ErrorHandlerPlugins.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
