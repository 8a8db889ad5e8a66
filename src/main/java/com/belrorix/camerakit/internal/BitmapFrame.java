package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.opengl.Matrix;

import com.belrorix.camerakit.common.Consumer;

// A caller's Bitmap as a frame to process, taken at creation, with the default field of view.
public final class BitmapFrame implements FrameWithCallback, com.belrorix.camerakit.BitmapFrame {
    public final Bitmap bitmap;
    public final Consumer<Bitmap> callback;
    public final long timestamp = System.nanoTime();
    public final float[] transformationMatrix = new float[16];

    public BitmapFrame(Bitmap bitmap, Consumer<Bitmap> callback) {
        this.bitmap = bitmap;
        this.callback = callback;
        Matrix.setIdentityM(transformationMatrix, 0);
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public Consumer<Bitmap> getCallback() {
        return callback;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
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

    /** The bitmap stays the caller's. */
    @Override
    public void recycle() {
    }
}
