package com.belrorix.camerakit.internal;

// A session of one lens core, with its options and listener.
public final class LensCoreSession {
    public final LensCore lensCore;
    public final Object options;
    public final Object listener;

    public LensCoreSession(LensCore lensCore, Object options, Object listener) {
        this.lensCore = lensCore;
        this.options = options;
        this.listener = listener;
    }
}
