package com.belrorix.camerakit.internal;

/*
 * Base of an operator between an upstream and one downstream: it hands itself on when subscribed,
 * lets the first error through (later ones go to RxJavaPlugins) and disposes the upstream.
 */
public abstract class RelayObserver<D extends UpstreamObserver> implements Disposable {
    public final D downstream;
    public Disposable upstream;
    public boolean done;

    protected RelayObserver(D downstream) {
        this.downstream = downstream;
    }

    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    public void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
