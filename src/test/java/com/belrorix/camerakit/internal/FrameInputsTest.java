/*
 * Robolectric tests, with native graphics, for the helpers around camera frame input. They cover a
 * time-weighted smoothing filter over 3D vectors, a distance threshold for location changes, and
 * conversion of JPEG and row-padded RGBA images to bitmaps. They also cover equality of bitmap
 * requests, filtering of detected faces by size, and rendering a bitmap through the image
 * processor that a session attaches. The image helper builds a one-plane Image that wraps a byte
 * array with a 4-byte pixel stride, so each test sets the format, size and row stride directly.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.media.Image;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.Session;
import com.belrorix.camerakit.Sessions;
import com.belrorix.camerakit.Source;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameInputsTest {

    private static Vector3 vector(double x, double y, double z) {
        Vector3 v = new Vector3();
        v.x = x;
        v.y = y;
        v.z = z;
        return v;
    }

    @Test
    public void smoothingFilterStartsAtTheFirstSampleAndWeighsByElapsedTime() {
        // 1 / (2 pi) Hz gives a time constant of one second.
        SmoothingFilter filter = new SmoothingFilter(1.0 / (2 * Math.PI));
        // The first sample is taken unfiltered: the output becomes (2, -4, 8).
        filter.addSample(vector(2, -4, 8), 5_000_000_000L, 1.0);
        assertEquals(2.0, filter.output.x, 1e-9);
        // One second later alpha is 1/2: halfway to the new sample.
        filter.addSample(vector(4, 0, 0), 6_000_000_000L, 1.0);
        // With alpha 1/2: x = (2 + 4) / 2 = 3, y = (-4 + 0) / 2 = -2, z = (8 + 0) / 2 = 4.
        assertEquals(3.0, filter.output.x, 1e-9);
        assertEquals(-2.0, filter.output.y, 1e-9);
        assertEquals(4.0, filter.output.z, 1e-9);
        // Three seconds, with the frequency factor of 1/3, weigh as one: alpha is again 1/2.
        filter.addSample(vector(5, 0, 0), 9_000_000_000L, 1.0 / 3);
        // x = (3 + 5) / 2 = 4.
        assertEquals(4.0, filter.output.x, 1e-9);
    }

    @Test
    public void locationChangeFilterComparesTheDistanceWithTheConfiguredThreshold() {
        // The threshold is 100 metres.
        LocationChangeFilter filter = new LocationChangeFilter(new ConfigHolder(new LocationConfig(100f)));
        Location here = location(52.0, 13.0);
        // 0.0001° of latitude is about 11 m, under the threshold; 0.01° is about 1.1 km, over it.
        assertFalse(filter.isSignificantMove(here, location(52.0001, 13.0)));
        assertTrue(filter.isSignificantMove(here, location(52.01, 13.0)));
        // A null start location makes the filter throw a NullPointerException rather than return
        // false.
        assertThrows(NullPointerException.class, () -> filter.isSignificantMove(null, here));
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void jpegImageDecodesToBitmapAndOtherFormatsAreRefused() {
        Bitmap source = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The 8x4 bitmap is round-tripped through JPEG; only the decoded size is checked, since
        // JPEG is lossy.
        Bitmap decoded = ImageUtils.imageToBitmap(image(ImageFormat.JPEG, jpeg.toByteArray()));
        assertEquals(8, decoded.getWidth());
        assertEquals(4, decoded.getHeight());
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> ImageUtils.imageToBitmap(image(ImageFormat.YUV_420_888, new byte[4])));
        // ImageFormat.YUV_420_888 has the value 35, which the message reports.
        assertEquals("Unsupported ImageFormat 35", refused.getMessage());
    }

    @Test
    public void bitmapRequestsNeedACropAndCompareByTheirFields() {
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        // The crop covers the whole 8x4 bitmap, and sizeOf reports 8x4.
        WithBitmap request = new WithBitmap(bitmap, 90, true, 7L, new CropRect(0, 0, 8, 4), 0, false);
        assertEquals(new ProcessingSize(8, 4), ImageUtils.sizeOf(request));
        WithBitmap same = new WithBitmap(bitmap, 90, true, 7L, new CropRect(0, 0, 8, 4), 0, false);
        assertEquals(request, same);
        assertEquals(request.hashCode(), same.hashCode());
        // Changing only the boolean after the rotation is enough to make the requests unequal.
        assertNotEquals(request, new WithBitmap(bitmap, 90, false, 7L, new CropRect(0, 0, 8, 4), 0, false));
        assertThrows(IllegalArgumentException.class,
                () -> new WithBitmap(bitmap, 0, false, 0L, new CropRect(0, 0, 0, 4), 0, false));
        assertEquals("TextChanged(text=hi, start=0, end=2, done=true, shouldNotify=false)",
                new TextChangedEvent("hi", 0, 2, true, false).toString());
    }

    @Test
    public void faceDetectionKeepsFacesOfNonNegativeSizeInTheirFrameBounds() {
        FaceDetector detector = new FaceDetector() {
            @Override
            public SparseArray<Face> detect(Frame frame) {
                // Whatever the base detector finds is kept, and three faces are added: one normal,
                // one of negative width, one of zero size.
                SparseArray<Face> faces = super.detect(frame);
                faces.put(3, new Face(new PointF(2f, 1f), 4f, 5f));
                faces.put(7, new Face(new PointF(0f, 0f), -1f, 5f));
                faces.put(9, new Face(new PointF(6f, 6f), 0f, 0f));
                return faces;
            }
        };
        GoogleFaceDetector faces = new GoogleFaceDetector(detector, false);
        List found = faces.detectFaces(new CameraImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 270));
        // The negative-width face is dropped. The zero-size face is kept, so "non-negative"
        // includes zero.
        assertEquals(2, found.size());
        // The bounds run from the face position to position plus width and height: (2, 1) to (2 +
        // 4, 1 + 5).
        assertEquals(new RectF(2f, 1f, 6f, 6f), ((DetectedFace) found.get(0)).bounds);
        assertEquals(new RectF(6f, 6f, 6f, 6f), ((DetectedFace) found.get(1)).bounds);
        faces.close();
        // Detection after close throws an IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> faces.detectFaces(new CameraImage(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0)));
    }

    @Test
    public void paddedRgbaRowsBecomeACroppedBitmap() {
        // 2x2 pixels, rows padded to 3 pixels (12 bytes): green white pad / black green pad.
        byte[] rows = {
                0, -1, 0, -1, -1, -1, -1, -1, 9, 9, 9, 9,
                0, 0, 0, -1, 0, -1, 0, -1, 9, 9, 9, 9};
        // Each 12-byte row holds two 4-byte pixels and 4 bytes of padding (9s), which must be
        // skipped. Pixel 0,-1,0,-1 is R 0, G 255, B 0, A 255, which is green.
        Bitmap bitmap = CameraFrames.toBitmap(image(ImageFormat.FLEX_RGBA_8888, rows, 2, 2, 12));
        assertEquals(2, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertEquals(Color.GREEN, bitmap.getPixel(0, 0));
        assertEquals(Color.WHITE, bitmap.getPixel(1, 0));
        assertEquals(Color.BLACK, bitmap.getPixel(0, 1));
        assertEquals(Color.GREEN, bitmap.getPixel(1, 1));
    }

    @Test
    public void aBitmapInputComesBackRenderedFromTheSessionsProcessor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicReference<ImageProcessor> attached = new AtomicReference<>();
        // The source records the processor it is given and returns a closeable that clears it.
        // Closing the session therefore leaves attached null.
        Source<ImageProcessor> source = processor -> {
            attached.set(processor);
            return () -> attached.set(null);
        };
        Session session = Sessions.newBuilder(activity, activity).imageProcessorSource(source).build();
        Bitmap frame = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        CallbackFrameInput like = new CallbackFrameInput(8, 4, 90, false, null, false, 0);
        // The stand-in renderer draws nothing: the rendered frame is the frame.
        assertSame(frame, CameraFrames.processBitmapInput(attached.get(), like, frame, 0, 1, TimeUnit.SECONDS, true, false, false));
        ImageProcessor processor = attached.get();
        session.close();
        // After close, the processor kept from before returns null within the 10 ms timeout.
        assertNull(CameraFrames.processBitmapInput(processor, like, frame, 0, 10, TimeUnit.MILLISECONDS, false, false, false));
    }

    private static Image image(int format, byte[] bytes) {
        // Zero width, height and stride are enough for JPEG, since only the bytes are decoded.
        return image(format, bytes, 0, 0, 0);
    }

    private static Image image(int format, byte[] bytes, int width, int height, int rowStride) {
        Image.Plane plane = new Image.Plane() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return 4;
            }

            @Override
            public ByteBuffer getBuffer() {
                // Each call wraps the same array in a new buffer at position 0, so repeated reads
                // see all the bytes.
                return ByteBuffer.wrap(bytes);
            }
        };
        return new Image() {
            @Override
            public int getFormat() {
                return format;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public Rect getCropRect() {
                // The crop is the full image, so conversions crop nothing beyond the row padding.
                return new Rect(0, 0, width, height);
            }

            @Override
            public long getTimestamp() {
                return 0;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Image.Plane[] getPlanes() {
                return new Image.Plane[] {plane};
            }

            @Override
            public void close() {
            }
        };
    }
}
