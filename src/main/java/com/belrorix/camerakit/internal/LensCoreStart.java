package com.belrorix.camerakit.internal;

// The lens core state before the core has emitted anything.
public enum LensCoreStart {
    INSTANCE
}
