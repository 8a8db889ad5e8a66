// Stand-in for CameraX (androidx.camera.video.VideoCapture): the use case that hands the bound camera's
// frames to its output (a Recorder).
package androidx.camera.video;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SensorCamera;

public final class VideoCapture<T extends Recorder> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    public static <T extends Recorder> VideoCapture<T> withOutput(T output) {
        return new VideoCapture<>(output);
    }

    public T getOutput() {
        return output;
    }

    @Override
    public void onAttached(SensorCamera camera) {
        super.onAttached(camera);
        output.camera = camera;
    }

    @Override
    public void onDetached() {
        output.camera = null;
        super.onDetached();
    }
}
