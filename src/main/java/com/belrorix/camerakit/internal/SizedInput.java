/*
 * Returns the four values given at construction, unchanged, from the ImageProcessor.Input getters;
 * the fields are public and final, so they never change afterwards.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

// A processor input of a fixed size, rotation and facing; subclasses say where its frames come from.
public abstract class SizedInput implements ImageProcessor.Input {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final boolean facingFront;

    /**
     * Nothing is validated: any width, height or rotation int is stored as passed, including zero
     * or negative.
     */
    protected SizedInput(int width, int height, int rotationDegrees, boolean facingFront) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.facingFront = facingFront;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public boolean getFacingFront() {
        return facingFront;
    }
}
