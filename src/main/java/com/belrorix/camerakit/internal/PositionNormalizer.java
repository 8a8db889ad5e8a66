package com.belrorix.camerakit.internal;

import android.view.View;

// Turns a point in a view into a fraction of the view's width and height, from its top-left corner.
public final class PositionNormalizer {
    public final View view;

    public PositionNormalizer(View view) {
        Checks.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /** Writes x at index 0 and y at index 1 of into, or of a new array when into is null. */
    public final float[] normalizePosition(float[] into, float x, float y) {
        float[] position = into != null ? into : new float[2];
        position[0] = x / view.getWidth();
        position[1] = y / view.getHeight();
        return position;
    }
}
