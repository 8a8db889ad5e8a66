package com.belrorix.camerakit.internal;

// The lens core's holder over its stream; nothing in this build reads the stream back.
public final class CoreHolder {
    public CoreHolder(Observable2 lensCore) {
    }
}
