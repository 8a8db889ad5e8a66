package com.belrorix.camerakit.internal;

// Receives one of onSuccess, onError and onComplete.
public interface MaybeStreamObserver extends UpstreamObserver {
    void onSuccess(Object value);

    void onComplete();
}
