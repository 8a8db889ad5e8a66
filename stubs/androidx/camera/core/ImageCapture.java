// Stand-in for CameraX (androidx.camera.core.ImageCapture): takes a still from the bound camera, with
// the flash when it is on, and writes it as a JPEG file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import androidx.camera.core.impl.SensorCamera;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private final int targetAspectRatio;
    private volatile int flashMode;

    private ImageCapture(int targetAspectRatio, int flashMode) {
        this.targetAspectRatio = targetAspectRatio;
        this.flashMode = flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        SensorCamera camera = getBoundCamera();
        if (camera == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a camera", null)));
            return;
        }
        // The still is read at once; encoding and writing run on the caller's executor.
        Bitmap still = camera.readFrame(targetAspectRatio, flashMode == FLASH_MODE_ON);
        executor.execute(() -> {
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                if (!still.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw new IOException("JPEG encoding failed");
            } catch (IOException error) {
                callback.onError(new ImageCaptureException("Could not write " + options.file, error));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file)));
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int flashMode = FLASH_MODE_OFF;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        /**
         * The capture mode is ignored here, unlike CameraX, where it is kept and decides whether
         * capture favours latency or quality.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetAspectRatio, flashMode);
        }
    }
}
