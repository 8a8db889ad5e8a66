/*
 * Converts between camera frames and Bitmaps around an ImageProcessor. captureFrame connects an
 * ImageReader surface as an output, polls it for one image, and toBitmap turns that image into a
 * cropped bitmap. The process*Input methods wrap a Bitmap or Image as a FrameWithCallback whose
 * callback stores the processed result in an AtomicReference and releases a one-count latch. They
 * then connect that frame as an input and wait on the latch. Every connection is closed before
 * returning, whether the wait succeeds, times out or throws, and checked exceptions leave through
 * sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.SizeF;
import android.view.Surface;

import androidx.core.util.Pools;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.ImageProcessors;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CameraFrames {
    /**
     * Shared synchronized pools holding at most 2 and 8 released instances respectively; any
     * thread may acquire or release.
     */
    public static final Pools.SynchronizedPool smallPool = new Pools.SynchronizedPool<>(2);
    public static final Pools.SynchronizedPool largePool = new Pools.SynchronizedPool<>(8);
    public static final SizeF defaultSize = new SizeF(59.0F, 42.0F);

    // Connects an ImageReader as output and polls it until a frame arrives or the thread is interrupted.
    public static final Bitmap captureFrame(ImageProcessor processor, int width, int height, int rotationDegrees,
            ImageProcessor.Output.Purpose purpose) {
        try {
            // The reader holds at most one image, so acquireLatestImage always hands back the
            // newest frame and drops older ones.
            ImageReader reader = ImageReader.newInstance(width, height, 1, 1);
            Checks.checkNotNullExpressionValue(reader, "newInstance(...)");
            try {
                Surface surface = reader.getSurface();
                Checks.checkNotNullExpressionValue(surface, "getSurface(...)");
                // The processor renders into the reader's surface with the given purpose and
                // rotation until the returned Closeable is closed.
                Closeable connection = processor.connectOutput(ImageProcessors.outputFrom(surface, purpose, rotationDegrees));
                Bitmap bitmap = null;
                try {
                    Image image;
                    // Spins without sleeping until an image arrives; the only other way out is an
                    // interrupt, checked on each pass.
                    while (true) {
                        // Thread.interrupted clears the flag, so the finally block sets it again,
                        // keeping the interrupt visible to the caller even if closing the
                        // connection throws.
                        if (Thread.interrupted()) {
                            try {
                                connection.close();
                            } finally {
                                Thread.currentThread().interrupt();
                            }
                            image = null;
                            break;
                        }
                        image = reader.acquireLatestImage();
                        if (image != null) {
                            break;
                        }
                    }
                    // The image is null only after an interrupt, in which case the method returns
                    // null.
                    if (image != null) {
                        try {
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            bitmap = toBitmap(image);
                        } catch (Throwable e) {
                            Closeables.closeFinally(image, e);
                            throw e;
                        }
                        image.close();
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(connection, e);
                    throw e;
                }
                // Normal path: the connection is closed with no pending error before the bitmap is
                // returned.
                Closeables.closeFinally(connection, null);
                return bitmap;
            } finally {
                // The reader is closed on every path, after the connection has been handled.
                reader.close();
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    public static final Bitmap processBitmapInput(ImageProcessor processor, ImageProcessor.Input input, Bitmap bitmap,
            int mode, long timeout, TimeUnit timeUnit, boolean mirrorFramesHorizontally, boolean mirrorFramesVertically,
            boolean dropIfBusy) {
        // The provider lambda wraps the caller's bitmap in a BitmapFrame together with the
        // callback that processFrameInput supplies.
        return processFrameInput(processor, input, mirrorFramesHorizontally, mirrorFramesVertically, dropIfBusy, mode,
                timeout, timeUnit, callback -> frameFromBitmap(bitmap, (Consumer) callback));
    }

    public static final FrameWithCallback frameFromBitmap(Bitmap bitmap, Consumer callback) {
        // Only the callback is null-checked; the bitmap is passed on as given.
        Checks.checkNotNullParameter(callback, "callback");
        return new BitmapFrame(bitmap, callback);
    }

    public static final Bitmap processImageInput(ImageProcessor processor, ImageProcessor.Input input, Image image,
            int mode, long timeout, TimeUnit timeUnit, boolean mirrorFramesHorizontally, boolean mirrorFramesVertically,
            boolean dropIfBusy) {
        // Same as the bitmap path, but the provider wraps an android.media.Image in an ImageFrame.
        return processFrameInput(processor, input, mirrorFramesHorizontally, mirrorFramesVertically, dropIfBusy, mode,
                timeout, timeUnit, callback -> frameFromImage(image, (Consumer) callback));
    }

    public static final FrameWithCallback frameFromImage(Image image, Consumer callback) {
        Checks.checkNotNullParameter(callback, "callback");
        return new ImageFrame(image, callback);
    }

    // Feeds a single frame into the processor and waits up to the timeout for the processed bitmap.
    public static final Bitmap processFrameInput(ImageProcessor processor, ImageProcessor.Input input,
            boolean mirrorFramesHorizontally, boolean mirrorFramesVertically, boolean dropIfBusy, int mode,
            long timeout, TimeUnit timeUnit, Consumer3 frameWithCallbackProvider) {
        try {
            Checks.checkNotNullParameter(frameWithCallbackProvider, "frameWithCallbackProvider");
            // reference and latch are shared with the frame's callback. The processor side writes
            // the result and then counts down; this thread reads only after await returns, so the
            // latch orders the write before the read.
            AtomicReference reference = new AtomicReference<>();
            CountDownLatch latch = new CountDownLatch(1);
            FrameWithCallback frame = (FrameWithCallback) frameWithCallbackProvider.invoke(
                    (Consumer<Bitmap>) result -> onFrameProcessed(reference, latch, result));
            // Size, rotation and facing are copied from the caller's input, while the frame itself
            // comes from the provider.
            CallbackFrameInput frameInput = new CallbackFrameInput(input.getWidth(), input.getHeight(), input.getRotationDegrees(),
                    input.getFacingFront(), frame, dropIfBusy, mode);
            Set options;
            // Both flags give a two-element set, one flag gives a singleton, and neither gives the
            // shared empty set.
            if (mirrorFramesHorizontally && mirrorFramesVertically) {
                options = ArraySets.of(new ImageProcessor.Input.Option[]{
                        ImageProcessor.Input.Option.MirrorFramesHorizontally.INSTANCE,
                        ImageProcessor.Input.Option.MirrorFramesVertically.INSTANCE});
            } else if (mirrorFramesHorizontally) {
                options = Collections.singleton(ImageProcessor.Input.Option.MirrorFramesHorizontally.INSTANCE);
                Checks.checkNotNullExpressionValue(options, "singleton(...)");
            } else if (mirrorFramesVertically) {
                options = Collections.singleton(ImageProcessor.Input.Option.MirrorFramesVertically.INSTANCE);
                Checks.checkNotNullExpressionValue(options, "singleton(...)");
            } else {
                options = ImmutableEmptySet.INSTANCE;
            }
            Closeable connection = processor.connectInput(frameInput, options);
            Bitmap bitmap;
            try {
                // await returns false on timeout, and then null is returned and a line is logged.
                // A result delivered after that lands in a reference that nothing reads any more.
                if (latch.await(timeout, timeUnit)) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    LogHelper.LOGGER.warn("ImageProcessorsInternal",
                            "Timed out while waiting to process frame for connected input.");
                    bitmap = null;
                }
            } catch (Throwable e) {
                // An interrupt during await lands here; the connection is closed with it attached
                // before it propagates.
                Closeables.closeFinally(connection, e);
                throw e;
            }
            Closeables.closeFinally(connection, null);
            return bitmap;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final void onFrameProcessed(AtomicReference reference, CountDownLatch latch, Bitmap bitmap) {
        // The bitmap is stored before counting down, so the waiting thread sees it. A null result
        // still releases the wait.
        reference.set(bitmap);
        latch.countDown();
    }

    public static final SurfaceTexture createSurfaceTexture(int width, int height) {
        SurfaceTexture texture;
        // From API 26 the boolean constructor creates a texture not attached to any GL context.
        // Older levels require a texture name, so 0 is passed and the texture is detached at once,
        // giving the same detached state either way.
        if (Build.VERSION.SDK_INT >= 26) {
            texture = new SurfaceTexture(false);
        } else {
            texture = new SurfaceTexture(0);
            texture.detachFromGLContext();
        }
        texture.setDefaultBufferSize(width, height);
        return texture;
    }

    // Row padding is folded into the bitmap width first, then cropped away using the image's crop rect.
    public static final Bitmap toBitmap(Image image) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Image.Plane[] planes = image.getPlanes();
        Checks.checkNotNullExpressionValue(planes, "getPlanes(...)");
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        // Example: width 100, pixelStride 4 and rowStride 416 give rowPadding 16 bytes, which is 4
        // pixels. The bitmap is then 104 wide, so copyPixelsFromBuffer maps each padded row onto
        // one bitmap row.
        int rowPadding = planes[0].getRowStride() - image.getWidth() * pixelStride;
        int width = image.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(rowPadding / pixelStride + width, image.getHeight(), config);
        Checks.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        bitmap.copyPixelsFromBuffer(buffer);
        Bitmap cropped;
        try {
            Rect cropRect = image.getCropRect();
            // The crop rect is taken in source coordinates, so it keeps the visible area and drops
            // the padding columns. The padded bitmap is recycled in finally even if cropping
            // throws.
            cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            Checks.checkNotNullExpressionValue(cropped, "createBitmap(...)");
        } finally {
            bitmap.recycle();
        }
        return cropped;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at call sites, callers can write throw
        // sneakyThrow(e) to end a path. The method never returns normally.
        throw (T) thrown;
    }
}
