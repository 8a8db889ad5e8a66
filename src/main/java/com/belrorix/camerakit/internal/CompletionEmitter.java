package com.belrorix.camerakit.internal;

// Signals that the work of a completable has finished.
public interface CompletionEmitter {
    void complete();
}
