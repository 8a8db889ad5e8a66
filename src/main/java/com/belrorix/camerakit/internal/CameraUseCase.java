package com.belrorix.camerakit.internal;

// The camera the lenses are applied to.
public interface CameraUseCase {
}
