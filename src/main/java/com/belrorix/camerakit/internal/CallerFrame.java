package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.opengl.Matrix;

import com.belrorix.camerakit.common.Consumer;

// A caller's picture as a frame to process, with the default field of view; the picture stays the caller's.
public abstract class CallerFrame implements FrameWithCallback, com.belrorix.camerakit.BitmapFrame {
    public final Consumer<Bitmap> callback;
    public final float[] transformationMatrix = new float[16];

    protected CallerFrame(Consumer<Bitmap> callback) {
        this.callback = callback;
        Matrix.setIdentityM(transformationMatrix, 0);
    }

    @Override
    public Consumer<Bitmap> getCallback() {
        return callback;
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

    /** The caller keeps the picture (and closes an Image). */
    @Override
    public void recycle() {
    }
}
