package com.belrorix.camerakit.internal;

// Relays a stream's signals to a downstream observer; operators override the ones they change.
abstract class MaybeRelay implements MaybeStreamObserver, Disposable {
    final MaybeStreamObserver downstream;
    Disposable upstream;

    MaybeRelay(MaybeStreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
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
