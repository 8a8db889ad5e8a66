/*
 * Maps any incoming value, which it ignores, to the view's current bounds in window coordinates:
 * the top-left from getLocationInWindow plus the view's width and height.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Rect;
import android.view.View;

// Where the carousel view is in its window.
public final class CarouselViewMapper implements Function {
    public final View view;

    public CarouselViewMapper(View view) {
        this.view = view;
    }

    @Override
    public Object apply(Object value) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // A 200x50 view at (10, 300) gives Rect(10, 300, 210, 350).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
