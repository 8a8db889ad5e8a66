package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

// A camera image to look for faces in, with the clockwise rotation that makes it upright.
public final class CameraImage {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public CameraImage(Bitmap bitmap, int rotationDegrees) {
        Checks.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
