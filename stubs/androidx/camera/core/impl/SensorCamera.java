// Stand-in for the camera device behind CameraX (what androidx.camera.camera2 drives): one of the
// device's cameras, as android.hardware.camera2 lists them. While open it produces a frame every
// 33 ms on the main thread; each frame is a test scene drawn for its lens facing, zoom, flash and
// aspect ratio (portrait 480x640 for 4:3, 360x640 for 16:9).
package androidx.camera.core.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Draws a moving test band on a main-thread timer rather than reading a sensor, and plays camera,
 * camera info and camera control in one object; zoom and flash change the drawing, nothing else
 * does.
 */
public final class SensorCamera implements Camera, CameraInfo, CameraControl {
    /** Called on the main thread for each new frame; read it with [readFrame]. */
    public interface FrameListener {
        void onFrame(SensorCamera camera);
    }

    private static final long FRAME_INTERVAL_MS = 33;
    private static final float MAX_ZOOM = 8f;

    private final int lensFacing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<FrameListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The zoom state is fixed. setZoomRatio never updates this LiveData, whereas CameraX's zoom
     * state follows the ratio that was set.
     */
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(MAX_ZOOM));
    private volatile float zoom = 1f;
    private volatile long frameNumber;
    private boolean open;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!open) return;
            frameNumber++;
            for (FrameListener listener : listeners) listener.onFrame(SensorCamera.this);
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public SensorCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /** Starts the frame stream. */
    public void open() {
        if (open) return;
        open = true;
        handler.post(tick);
    }

    /** Stops the frame stream. */
    public void close() {
        open = false;
        handler.removeCallbacks(tick);
    }

    public void addFrameListener(FrameListener listener) {
        listeners.add(listener);
    }

    public void removeFrameListener(FrameListener listener) {
        listeners.remove(listener);
    }

    /** The current frame at [aspectRatio]; [flash] lights the scene as the flash would. */
    public Bitmap readFrame(int aspectRatio, boolean flash) {
        int width = aspectRatio == AspectRatio.RATIO_16_9 ? 360 : 480;
        int height = 640;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        int base = lensFacing == CameraSelector.LENS_FACING_FRONT ? Color.rgb(150, 110, 90) : Color.rgb(40, 70, 110);
        canvas.drawColor(flash ? lighten(base) : base);
        // A band that moves one step a frame, and grows with the zoom.
        Paint paint = new Paint();
        paint.setColor(flash ? Color.WHITE : Color.LTGRAY);
        float bandHeight = height / 8f * zoom;
        float top = (frameNumber * 8) % height;
        canvas.drawRect(0, top, width, top + bandHeight, paint);
        return frame;
    }

    private static int lighten(int color) {
        return Color.rgb(
                Math.min(255, Color.red(color) + 100),
                Math.min(255, Color.green(color) + 100),
                Math.min(255, Color.blue(color) + 100));
    }

    /** Milliseconds since boot, the clock frames are stamped with. */
    public long now() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // CameraX takes the zoom range from the device, and the minimum can be below 1. Here the
        // range is always 1 to 8.
        if (ratio < 1f || ratio > MAX_ZOOM) {
            return Futures.failed(new IllegalArgumentException("Zoom ratio " + ratio + " is out of range [1, " + MAX_ZOOM + "]"));
        }
        zoom = ratio;
        // This future is complete at once. CameraX completes it only once the camera has applied
        // the new zoom.
        return Futures.done(null);
    }

    /** Futures that are already complete. */
    public static final class Futures {
        private Futures() {}

        public static <V> ListenableFuture<V> done(V value) {
            return new Completed<>(value, null);
        }

        public static <V> ListenableFuture<V> failed(Throwable error) {
            return new Completed<>(null, error);
        }

        private static final class Completed<V> implements ListenableFuture<V> {
            private final V value;
            private final Throwable error;

            Completed(V value, Throwable error) {
                this.value = value;
                this.error = error;
            }

            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public V get() throws java.util.concurrent.ExecutionException {
                if (error != null) throw new java.util.concurrent.ExecutionException(error);
                return value;
            }

            @Override
            public V get(long timeout, TimeUnit unit) throws java.util.concurrent.ExecutionException {
                return get();
            }
        }
    }
}
