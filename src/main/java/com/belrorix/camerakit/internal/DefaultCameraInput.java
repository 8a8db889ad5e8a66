package com.belrorix.camerakit.internal;

// The camera input of one lens core.
public final class DefaultCameraInput implements CameraInput {
    public final ComponentHost lensCore;

    public DefaultCameraInput(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
