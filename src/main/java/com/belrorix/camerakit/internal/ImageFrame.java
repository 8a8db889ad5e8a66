package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.media.Image;

import com.belrorix.camerakit.common.Consumer;

// A caller's RGBA Image as a frame to process, read into a Bitmap when first asked for.
public final class ImageFrame extends CallerFrame {
    public final Image image;
    private Bitmap bitmap;

    public ImageFrame(Image image, Consumer<Bitmap> callback) {
        super(callback);
        this.image = image;
    }

    @Override
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = CameraFrames.toBitmap(image);
        }
        return bitmap;
    }

    @Override
    public long getTimestamp() {
        return image.getTimestamp();
    }
}
