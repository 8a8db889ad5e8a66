package com.belrorix.camerakit.internal;

// The camera provider of one lens core.
public final class CameraProviderImpl implements CameraProvider {
    public CameraProviderImpl(ComponentHost lensCore) {
    }
}
