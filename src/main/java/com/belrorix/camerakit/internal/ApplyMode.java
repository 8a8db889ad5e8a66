package com.belrorix.camerakit.internal;

// Whether a lens is applied at once or when its turn comes.
public enum ApplyMode {
    IMMEDIATE,
    ASYNC
}
