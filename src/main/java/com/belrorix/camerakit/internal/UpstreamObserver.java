package com.belrorix.camerakit.internal;

// What every observer of a stream receives: the upstream to dispose, and the error that ends it.
public interface UpstreamObserver {
    void onSubscribe(Disposable disposable);

    void onError(Throwable error);
}
