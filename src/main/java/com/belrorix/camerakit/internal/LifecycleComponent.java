package com.belrorix.camerakit.internal;

// A part of the session that runs from attach() until the returned handle is disposed.
public interface LifecycleComponent {
    Disposable attach();

    Observable2 asObservable();
}
