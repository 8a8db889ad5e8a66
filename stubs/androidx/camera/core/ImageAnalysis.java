// Stand-in for CameraX (androidx.camera.core.ImageAnalysis): hands the bound camera's frames, at the use
// case's target aspect ratio, to the analyzer on its executor. While the analyzer holds an image it has
// not closed, new frames are dropped (CameraX's default keep-only-latest strategy, with no queue).
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.camera.core.impl.SensorCamera;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    /** Receives each image; it must close the image. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final int targetAspectRatio;
    private final AtomicBoolean imageOpen = new AtomicBoolean();
    private final SensorCamera.FrameListener listener = this::deliver;
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    private ImageAnalysis(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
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
        Analyzer current = analyzer;
        if (current == null || !imageOpen.compareAndSet(false, true)) return;
        Bitmap frame = camera.readFrame(targetAspectRatio, false);
        executor.execute(() -> current.analyze(new ImageProxy() {
            @Override
            public void close() {
                imageOpen.set(false);
            }

            @Override
            public Bitmap toBitmap() {
                return frame;
            }

            /** The stand-in camera draws its frames upright. */
            @Override
            public ImageInfo getImageInfo() {
                return () -> 0;
            }
        }));
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetAspectRatio);
        }
    }
}
