// Stand-in for CameraX (androidx.camera.core.ZoomState): the zoom ratio in use and the camera's maximum.
package androidx.camera.core;

public final class ZoomState {
    private final float zoomRatio;
    private final float maxZoomRatio;

    public ZoomState(float zoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }
}
