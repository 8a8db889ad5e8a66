package com.belrorix.camerakit.internal;

import android.opengl.Matrix;

// Builds the texture transform that samples the centre of an image at a given aspect ratio.
public final class AspectCrop {
    private AspectCrop() {}

    /*
     * Fills matrix (from identity) so texture coordinates cover only the centred numerator:denominator
     * part of a width x height image: a too-wide image is narrowed, a too-tall one shortened. With
     * rotated the image's sides are taken swapped, and mirrored flips the result horizontally.
     */
    public static void applyCrop(TransformMatrix matrix, int numerator, int denominator, boolean rotated,
            int width, int height, boolean mirrored) {
        float imageRatio = rotated ? (float) height / width : (float) width / height;
        float ratio = imageRatio / ((float) numerator / denominator);
        float scaleX = ratio > 1f ? 1f / ratio : 1f;
        float scaleY = ratio < 1f ? ratio : 1f;
        float[] values = matrix.values;
        Matrix.setIdentityM(values, 0);
        Matrix.translateM(values, 0, 0.5f, 0.5f, 0f);
        Matrix.scaleM(values, 0, mirrored ? -scaleX : scaleX, scaleY, 1f);
        Matrix.translateM(values, 0, -0.5f, -0.5f, 0f);
    }
}
