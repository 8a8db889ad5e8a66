package com.belrorix.camerakit.internal;

// The camera input of one lens core.
public final class DefaultCameraInput implements CameraInput {
    public DefaultCameraInput(ComponentHost lensCore) {
    }
}
