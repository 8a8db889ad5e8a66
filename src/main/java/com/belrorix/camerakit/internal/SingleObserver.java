package com.belrorix.camerakit.internal;

// Receives one of onSuccess and onError.
public interface SingleObserver {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
