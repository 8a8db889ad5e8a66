/*
 * Forwards onNext, onError and onComplete to a downstream Observer unchanged. The upstream
 * Disposable it receives is stored in a shared reference, which lets the holder of that reference
 * dispose it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingObserver2 implements Observer {

    public final Observer downstream;
    public final UpstreamReference upstream;

    public ForwardingObserver2(UpstreamReference upstream, Observer downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onNext(Object obj) {
        downstream.onNext(obj);
    }

    @Override
    public final void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // upstream must be an AtomicReference at runtime for this cast to succeed;
        // DisposableHelper2.set decides how the disposable is stored.
        DisposableHelper2.set((AtomicReference) upstream, disposable);
    }
}
