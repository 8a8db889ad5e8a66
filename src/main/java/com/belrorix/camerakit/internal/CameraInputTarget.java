package com.belrorix.camerakit.internal;

// A lens core component: where the camera input goes.
public interface CameraInputTarget {
}
