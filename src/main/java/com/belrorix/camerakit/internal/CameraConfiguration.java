package com.belrorix.camerakit.internal;

// The camera configuration a session runs with.
public interface CameraConfiguration {
}
