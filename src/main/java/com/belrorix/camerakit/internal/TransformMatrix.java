package com.belrorix.camerakit.internal;

import android.opengl.Matrix;

/*
 * A square transform in homogeneous coordinates: dimensions 3 gives a 4x4 matrix stored column-major,
 * starting as identity when no values are given. The operations post-multiply, as android.opengl.Matrix does.
 */
public final class TransformMatrix {
    public final float[] values;
    public final MatrixHelper helper = MatrixHelper.INSTANCE;

    public TransformMatrix(int dimensions, float[] values) {
        int size = dimensions + 1;
        if (values == null) {
            values = new float[size * size];
            for (int i = 0; i < size; i++) {
                values[i * size + i] = 1f;
            }
        }
        this.values = values;
    }

    // values = values x other.
    public final void multiply(float[] other) {
        Checks.checkNotNullParameter(other, "other");
        float[] product = FloatArrayPool.obtain();
        try {
            Matrix.multiplyMM(product, 0, values, 0, other, 0);
            System.arraycopy(product, 0, values, 0, 16);
        } finally {
            FloatArrayPool.recycle(product);
        }
    }

    public final void translate(float x, float y) {
        Matrix.translateM(values, 0, x, y, 0f);
    }

    // Rotates about the z axis, in the plane of the image.
    public static void rotate(TransformMatrix matrix, int degrees) {
        Matrix.rotateM(matrix.values, 0, degrees, 0f, 0f, 1f);
    }

    // Mirrors left and right about the centre of the unit square.
    public static void flipHorizontally(TransformMatrix matrix) {
        matrix.translate(0.5f, 0f);
        Matrix.scaleM(matrix.values, 0, -1f, 1f, 1f);
        matrix.translate(-0.5f, 0f);
    }
}
