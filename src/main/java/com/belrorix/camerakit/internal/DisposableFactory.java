package com.belrorix.camerakit.internal;

// Starts work on demand and returns the handle that stops it.
public interface DisposableFactory {
    Disposable createDisposable();

    EventStream asStream();
}
