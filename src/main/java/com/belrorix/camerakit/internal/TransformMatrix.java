package com.belrorix.camerakit.internal;

/*
 * A square transform in homogeneous coordinates: dimensions 3 gives a 4x4 matrix stored column-major,
 * starting as identity when no values are given.
 */
public final class TransformMatrix {
    public final float[] values;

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
}
