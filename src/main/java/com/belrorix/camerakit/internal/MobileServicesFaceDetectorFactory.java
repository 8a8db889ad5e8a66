package com.belrorix.camerakit.internal;

// Makes the face detectors of the device's mobile services.
public interface MobileServicesFaceDetectorFactory {
}
