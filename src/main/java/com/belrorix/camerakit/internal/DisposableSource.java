package com.belrorix.camerakit.internal;

// A source that starts when an observer connects and returns the handle to stop it.
public interface DisposableSource {
    Disposable connect(TaskObserver observer);
}
