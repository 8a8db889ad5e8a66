/*
 * Relays the upstream to one observer until the other source emits: then both subscriptions are
 * disposed and the observer completes. An error from either side ends the stream the same way.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilObserver implements Observer, Disposable {
    public final Observer downstream;
    public final AtomicReference upstream = new AtomicReference();
    public final AtomicReference otherUpstream = new AtomicReference();
    public final AtomicBoolean done = new AtomicBoolean();

    public final Observer other = new Observer() {
        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper2.setOnce(otherUpstream, disposable);
        }

        @Override
        public void onNext(Object value) {
            TakeUntilObserver.this.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            TakeUntilObserver.this.onError(error);
        }

        @Override
        public void onComplete() {
        }
    };

    public TakeUntilObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper2.setOnce(this.upstream, disposable);
    }

    @Override
    public void onNext(Object value) {
        if (!this.done.get()) {
            this.downstream.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (this.done.compareAndSet(false, true)) {
            dispose();
            this.downstream.onError(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (this.done.compareAndSet(false, true)) {
            dispose();
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper2.dispose(this.upstream);
        DisposableHelper2.dispose(this.otherUpstream);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper2.isDisposed((Disposable) this.upstream.get());
    }
}
