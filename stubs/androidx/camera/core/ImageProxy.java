// Stand-in for CameraX (androidx.camera.core.ImageProxy): an image an ImageAnalysis analyzer gets; the
// analyzer closes it when done, which lets the next frame through.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    /** The image as an ARGB_8888 bitmap, turned as the sensor gave it. */
    Bitmap toBitmap();

    ImageInfo getImageInfo();
}
