// Stand-in for CameraX (androidx.camera.core.Preview): streams the bound camera's frames to a surface
// provider (here, a PreviewView) at the use case's target aspect ratio.
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.camera.core.impl.SensorCamera;

public final class Preview extends UseCase {
    /** Receives the preview frames. */
    public interface SurfaceProvider {
        /**
         * Frames arrive here as bitmaps through onFrame, unlike CameraX, whose SurfaceProvider
         * gets onSurfaceRequested with a SurfaceRequest and supplies a Surface to draw into.
         */
        void onFrame(Bitmap frame);
    }

    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;
    private final SensorCamera.FrameListener listener = this::deliver;

    private Preview(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onAttached(SensorCamera camera) {
        super.onAttached(camera);
        camera.addFrameListener(listener);
    }

    @Override
    public void onDetached() {
        SensorCamera camera = getBoundCamera();
        if (camera != null) camera.removeFrameListener(listener);
        super.onDetached();
    }

    private void deliver(SensorCamera camera) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null) provider.onFrame(camera.readFrame(targetAspectRatio, false));
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio);
        }
    }
}
