package com.belrorix.camerakit.internal;

// The camera input target of one lens core.
public final class DefaultCameraInputTarget implements CameraInputTarget {
    public final ComponentHost lensCore;

    public DefaultCameraInputTarget(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
