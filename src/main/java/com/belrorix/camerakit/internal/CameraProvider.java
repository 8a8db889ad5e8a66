package com.belrorix.camerakit.internal;

// A lens core component: the camera the core's lenses see.
public interface CameraProvider {
}
