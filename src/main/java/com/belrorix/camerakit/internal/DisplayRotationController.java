package com.belrorix.camerakit.internal;

// A lens core component: the display rotation and the gestures on it.
public interface DisplayRotationController {
}
