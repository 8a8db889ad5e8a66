// Stand-in for CameraX (androidx.camera.core.CameraInfo): the bound camera's observable zoom state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
