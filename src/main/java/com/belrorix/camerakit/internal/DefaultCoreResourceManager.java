package com.belrorix.camerakit.internal;

// Manages the lens core's resources while started; disposing what start returns stops it.
public final class DefaultCoreResourceManager implements CoreResourceManager {
    public volatile boolean started;

    public Disposable start() {
        started = true;
        return new ActionDisposable(() -> {
            started = false;
            return Unit2.INSTANCE;
        });
    }
}
