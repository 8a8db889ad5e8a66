// Stand-in for CameraX (androidx.camera.core.Camera): the camera that bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
