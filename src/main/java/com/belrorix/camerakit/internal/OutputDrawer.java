package com.belrorix.camerakit.internal;

// Fits a texture's aspect ratio to an output's.
public final class OutputDrawer {
    private OutputDrawer() {}

    /*
     * Scales matrix about the centre so a textureWidth x textureHeight texture keeps its aspect ratio
     * on an outputWidth x outputHeight output: with fill it covers the output and is cropped,
     * otherwise it is fitted inside. With swapAxes the texture's sides are taken swapped.
     */
    public static void fit(TransformMatrix matrix, int textureWidth, int textureHeight, boolean fill,
            int outputWidth, int outputHeight, boolean swapAxes) {
        if (textureWidth <= 0 || textureHeight <= 0 || outputWidth <= 0 || outputHeight <= 0) {
            return;
        }
        float textureRatio = swapAxes ? (float) textureHeight / textureWidth : (float) textureWidth / textureHeight;
        float ratio = textureRatio / ((float) outputWidth / outputHeight);
        float scaleX = 1f;
        float scaleY = 1f;
        if (fill == ratio > 1f) {
            scaleX = ratio;
        } else {
            scaleY = 1f / ratio;
        }
        matrix.translate(0.5f, 0.5f);
        android.opengl.Matrix.scaleM(matrix.values, 0, scaleX, scaleY, 1f);
        matrix.translate(-0.5f, -0.5f);
    }
}
