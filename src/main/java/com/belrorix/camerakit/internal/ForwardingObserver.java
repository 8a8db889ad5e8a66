/*
 * Relays values and completion from an upstream source to a downstream Observer, and passes
 * disposal back upstream. Any error is turned into a normal completion.
 */
package com.belrorix.camerakit.internal;

public final class ForwardingObserver implements Observer, TransformObserver, Disposable {
    public Disposable upstream;
    public final Observer downstream;

    public ForwardingObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first upstream is accepted. Downstream receives this object as its Disposable,
        // so its disposal goes through here.
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    /**
     * upstream is set only in onSubscribe, so dispose and isDisposed need that call to have
     * happened first.
     */
    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    // Errors are swallowed and reported downstream as completion.
    @Override
    public final void onError(Throwable th) {
        this.downstream.onComplete();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
