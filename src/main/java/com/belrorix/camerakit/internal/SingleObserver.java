package com.belrorix.camerakit.internal;

// Receives one of onSuccess and onError.
public interface SingleObserver extends UpstreamObserver {
    void onSuccess(Object value);
}
