package com.belrorix.camerakit.internal;

// A lens core component: the camera input the core reads.
public interface CameraInput {
}
