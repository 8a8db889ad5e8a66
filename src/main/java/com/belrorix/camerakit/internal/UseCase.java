package com.belrorix.camerakit.internal;

// Work that runs from start() until the returned handle is disposed.
public interface UseCase {
    Disposable start();

    Observable2 asObservable();
}
