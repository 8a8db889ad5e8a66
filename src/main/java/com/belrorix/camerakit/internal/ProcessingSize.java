/*
 * An immutable pixel size with value equality, so two sizes with the same sides match as map keys.
 */
package com.belrorix.camerakit.internal;

// A width and height in pixels.
public final class ProcessingSize {
    public final int width;
    public final int height;

    public ProcessingSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessingSize)) {
            return false;
        }
        ProcessingSize size = (ProcessingSize) other;
        return this.width == size.width && this.height == size.height;
    }

    @Override
    public int hashCode() {
        // Weights width by 31 so swapped sides hash apart: 1280x720 gives 1280*31+720 = 40400,
        // while 720x1280 gives 720*31+1280 = 23600.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "ProcessingSize(width=" + this.width + ", height=" + this.height + ')';
    }
}
