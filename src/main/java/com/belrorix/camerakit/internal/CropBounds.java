package com.belrorix.camerakit.internal;

// The size of a centre crop (first is the width, second the height) and the texture transform that selects it.
public final class CropBounds {
    public final Object first;
    public final Object second;
    public final TransformMatrix matrix;

    public CropBounds(int width, int height, TransformMatrix matrix) {
        this.first = width;
        this.second = height;
        this.matrix = matrix;
    }
}
