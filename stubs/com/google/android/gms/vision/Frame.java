// Stand-in for Play services vision's Frame (com.google.android.gms.vision, not served by any
// registry): an image handed to a detector, with its rotation in quarter turns.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private final Bitmap bitmap;
    private final int rotation;

    private Frame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private Bitmap bitmap;
        private int rotation;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /** rotation: 0 to 3 quarter turns. */
        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Frame build() {
            if (bitmap == null) throw new IllegalStateException("Missing image data");
            return new Frame(bitmap, rotation);
        }
    }
}
