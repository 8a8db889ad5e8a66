package com.belrorix.camerakit.internal;

// Relays a stream's signals to a downstream observer; operators override the ones they change.
abstract class MaybeRelay extends RelayObserver<MaybeStreamObserver> implements MaybeStreamObserver {
    MaybeRelay(MaybeStreamObserver downstream) {
        super(downstream);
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
}
