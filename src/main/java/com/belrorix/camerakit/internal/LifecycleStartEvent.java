package com.belrorix.camerakit.internal;

// The lifecycle started; any other lifecycle event ends what the start began.
public enum LifecycleStartEvent {
    INSTANCE
}
