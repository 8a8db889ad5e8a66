package com.belrorix.camerakit.internal;

// Receives at most one value, or an error.
public interface Observer2 {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);
}
