/*
 * A value type: two rectangles are equal when all four ints match, and equal rectangles get equal
 * hash codes.
 */
package com.belrorix.camerakit.internal;

// A crop rectangle within an image: its top-left corner and size in pixels.
public final class CropRect {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public CropRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropRect)) {
            return false;
        }
        CropRect rect = (CropRect) other;
        return this.x == rect.x && this.y == rect.y && this.width == rect.width && this.height == rect.height;
    }

    @Override
    public int hashCode() {
        // The fields are folded with 31 in the order x, y, width, height, so x=1, y=2, width=3,
        // height=4 gives ((1*31+2)*31+3)*31+4 = 31810. Large values wrap around as int overflow.
        return ((this.x * 31 + this.y) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        return "CropRect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ')';
    }
}
