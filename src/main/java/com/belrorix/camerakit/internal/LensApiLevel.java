package com.belrorix.camerakit.internal;

// Which API a requested lens may use.
public enum LensApiLevel {
    PUBLIC,
    PRIVATE,
    DEV
}
