// Stand-in for CameraX (androidx.camera.core.ZoomState): the zoom range of the bound camera.
package androidx.camera.core;

public final class ZoomState {
    private final float maxZoomRatio;

    public ZoomState(float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }
}
