package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import com.belrorix.camerakit.common.Consumer;

// A caller's Bitmap as a frame to process, taken at creation.
public final class BitmapFrame extends CallerFrame {
    public final Bitmap bitmap;
    public final long timestamp = System.nanoTime();

    public BitmapFrame(Bitmap bitmap, Consumer<Bitmap> callback) {
        super(callback);
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
