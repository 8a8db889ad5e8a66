package com.belrorix.camerakit.internal;

// How the core applies a requested lens: at once, once it is loaded, or while it loads.
public enum LensLoadMode {
    SYNC,
    WAIT_UNTIL_LOADED,
    ASYNC
}
