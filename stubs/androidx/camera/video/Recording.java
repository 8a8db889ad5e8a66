// Stand-in for CameraX (androidx.camera.video.Recording): an active recording. It keeps each camera
// frame (as JPEG) with its time; stop() writes the MP4 and reports Finalize to the listener.
package androidx.camera.video;

import android.graphics.Bitmap;
import android.net.Uri;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.impl.SensorCamera;
import androidx.core.util.Consumer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Scales each frame, always drawn at 16:9 without flash, to the selector's height and keeps it as
 * JPEG until stop. CameraX's Recording also offers pause, resume, close and mute, which this one
 * lacks.
 */
public final class Recording {
    private final SensorCamera camera;
    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private final int height;
    private final List<byte[]> frames = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private final SensorCamera.FrameListener frameListener = this::addFrame;
    private boolean stopped;

    Recording(Recorder recorder, File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.camera = recorder.camera;
        this.file = file;
        this.executor = executor;
        this.listener = listener;
        this.height = recorder.qualitySelector.selectHeight();
        addFrame(camera);
        camera.addFrameListener(frameListener);
    }

    private synchronized void addFrame(SensorCamera source) {
        if (stopped) return;
        Bitmap frame = source.readFrame(AspectRatio.RATIO_16_9, false);
        if (frame.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(frame, frame.getWidth() * height / frame.getHeight(), height, true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        frames.add(jpeg.toByteArray());
        times.add(source.now());
        lastWidth = frame.getWidth();
    }

    private int lastWidth;

    public void stop() {
        synchronized (this) {
            if (stopped) return;
            addFrame(camera);
            stopped = true;
        }
        camera.removeFrameListener(frameListener);
        // The file is written on the recorder's own thread; only the event goes to the listener's executor.
        new Thread(() -> {
            int error = VideoRecordEvent.Finalize.ERROR_NONE;
            try {
                Mp4Writer.write(file, lastWidth, height, frames, times);
            } catch (IOException writeError) {
                error = VideoRecordEvent.Finalize.ERROR_WRITE_FAILED;
            }
            VideoRecordEvent.Finalize finalize = new VideoRecordEvent.Finalize(new OutputResults(Uri.fromFile(file)), error);
            executor.execute(() -> listener.accept(finalize));
        }, "Recorder").start();
    }
}
