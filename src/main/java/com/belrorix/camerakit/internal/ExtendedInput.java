package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

// An input whose rotation and facing are fixed when it is made.
public abstract class ExtendedInput implements ImageProcessor.Input {
    public final int rotationDegrees;
    public final boolean facingFront;

    public ExtendedInput(int rotationDegrees, boolean facingFront) {
        this.rotationDegrees = rotationDegrees;
        this.facingFront = facingFront;
    }

    @Override
    public final int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public final boolean getFacingFront() {
        return facingFront;
    }
}
