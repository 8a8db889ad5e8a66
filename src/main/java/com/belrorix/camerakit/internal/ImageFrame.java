package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.media.Image;
import android.opengl.Matrix;

import com.belrorix.camerakit.common.Consumer;

// A caller's RGBA Image as a frame to process, read into a Bitmap when first asked for.
public final class ImageFrame implements FrameWithCallback, com.belrorix.camerakit.BitmapFrame {
    public final Image image;
    public final Consumer<Bitmap> callback;
    public final float[] transformationMatrix = new float[16];
    private Bitmap bitmap;

    public ImageFrame(Image image, Consumer<Bitmap> callback) {
        this.image = image;
        this.callback = callback;
        Matrix.setIdentityM(transformationMatrix, 0);
    }

    @Override
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = CameraFrames.toBitmap(image);
        }
        return bitmap;
    }

    @Override
    public Consumer<Bitmap> getCallback() {
        return callback;
    }

    @Override
    public long getTimestamp() {
        return image.getTimestamp();
    }

    @Override
    public float getHorizontalFieldOfView() {
        return CameraFrames.defaultSize.getWidth();
    }

    @Override
    public float getVerticalFieldOfView() {
        return CameraFrames.defaultSize.getHeight();
    }

    @Override
    public float[] getTransformationMatrix() {
        return transformationMatrix;
    }

    /** The image stays the caller's, to close. */
    @Override
    public void recycle() {
    }
}
