// Stand-in for CameraX (androidx.camera.core.UseCase): a use case is attached to one camera while bound.
package androidx.camera.core;

import androidx.camera.core.impl.SensorCamera;

public abstract class UseCase {
    private SensorCamera camera;

    /** Called by the camera provider when it binds this use case to [camera]. */
    public void onAttached(SensorCamera camera) {
        this.camera = camera;
    }

    /** Called by the camera provider when it unbinds this use case. */
    public void onDetached() {
        camera = null;
    }

    /** The camera this use case is bound to, or null when unbound. */
    public SensorCamera getBoundCamera() {
        return camera;
    }
}
