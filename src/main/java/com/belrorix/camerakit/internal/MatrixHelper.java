package com.belrorix.camerakit.internal;

// The android.opengl.Matrix operations a TransformMatrix is worked on with.
public final class MatrixHelper {
    public static final MatrixHelper INSTANCE = new MatrixHelper();

    private MatrixHelper() {}
}
