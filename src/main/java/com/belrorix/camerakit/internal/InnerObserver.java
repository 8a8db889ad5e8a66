/*
 * Observer that passes values and errors to downstream while reporting its own lifecycle to a
 * ParentObserver. An error disposes the parent before it is forwarded. Completion clears the
 * parent's active flag and then calls drain on it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements Observer {
    public final Observer downstream;
    public final ParentObserver parent;

    public InnerObserver(Observer downstream, ParentObserver parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper2.setOnce(this, d);
    }

    @Override
    public final void onError(Throwable e) {
        this.parent.dispose();
        this.downstream.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onComplete() {
        ParentObserver parentObserver = this.parent;
        parentObserver.active = false;
        parentObserver.drain();
    }
}
