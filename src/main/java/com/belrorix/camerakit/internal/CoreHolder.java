package com.belrorix.camerakit.internal;

// Holds the stream of the lens core.
public final class CoreHolder {
    public final Observable2 lensCore;

    public CoreHolder(Observable2 lensCore) {
        this.lensCore = lensCore;
    }
}
