package com.belrorix.camerakit.internal;

// Receives one of onSuccess, onError and onComplete.
public interface MaybeStreamObserver {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
