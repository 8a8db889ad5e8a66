/*
 * A processor input whose frames a producer draws into a SurfaceTexture: the processor attaches the
 * texture to its GL context, hears of each new frame through subscribeTo, and readFrame latches it
 * with its timestamp and texture transform. The fields of view are asked of their suppliers at
 * each frame.
 */
package com.belrorix.camerakit.internal;

import android.graphics.SurfaceTexture;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;

public final class SurfaceTextureInput extends SizedInput {
    public final SurfaceTexture surfaceTexture;
    public final Action horizontalFieldOfView;
    public final Action verticalFieldOfView;

    public SurfaceTextureInput(SurfaceTexture surfaceTexture, int width, int height, int rotationDegrees,
            boolean facingFront, Action horizontalFieldOfView, Action verticalFieldOfView) {
        super(width, height, rotationDegrees, facingFront);
        this.surfaceTexture = surfaceTexture;
        this.horizontalFieldOfView = horizontalFieldOfView;
        this.verticalFieldOfView = verticalFieldOfView;
    }

    @Override
    public void attachToGlContext(int textureId) {
        surfaceTexture.attachToGLContext(textureId);
    }

    @Override
    public void detachFromGlContext() {
        surfaceTexture.detachFromGLContext();
    }

    @Override
    public ImageProcessor.Input.Frame readFrame() {
        surfaceTexture.updateTexImage();
        float[] matrix = new float[16];
        surfaceTexture.getTransformMatrix(matrix);
        return new TextureFrame(surfaceTexture.getTimestamp(), (Float) horizontalFieldOfView.invoke(),
                (Float) verticalFieldOfView.invoke(), matrix);
    }

    @Override
    public Closeable subscribeTo(Consumer<ImageProcessor.Input> onFrameAvailable) {
        surfaceTexture.setOnFrameAvailableListener(texture -> onFrameAvailable.accept(this));
        return () -> surfaceTexture.setOnFrameAvailableListener(null);
    }

    /** One latched frame; the texture keeps it until the next readFrame, so recycle frees nothing. */
    static final class TextureFrame implements ImageProcessor.Input.Frame {
        private final long timestamp;
        private final float horizontalFieldOfView;
        private final float verticalFieldOfView;
        private final float[] transformationMatrix;

        TextureFrame(long timestamp, float horizontalFieldOfView, float verticalFieldOfView,
                float[] transformationMatrix) {
            this.timestamp = timestamp;
            this.horizontalFieldOfView = horizontalFieldOfView;
            this.verticalFieldOfView = verticalFieldOfView;
            this.transformationMatrix = transformationMatrix;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public float getHorizontalFieldOfView() {
            return horizontalFieldOfView;
        }

        @Override
        public float getVerticalFieldOfView() {
            return verticalFieldOfView;
        }

        @Override
        public float[] getTransformationMatrix() {
            return transformationMatrix;
        }

        @Override
        public void recycle() {
        }
    }
}
