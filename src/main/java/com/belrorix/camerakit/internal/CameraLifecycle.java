package com.belrorix.camerakit.internal;

// The camera's lifecycle as the image processor is handed it.
public interface CameraLifecycle {
}
