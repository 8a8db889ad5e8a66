package com.belrorix.camerakit.internal;

// A lens core component: the device motion the core tracks.
public interface MotionController {
}
