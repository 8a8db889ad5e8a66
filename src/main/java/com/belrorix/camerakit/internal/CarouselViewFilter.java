package com.belrorix.camerakit.internal;

import android.graphics.Rect;
import android.view.View;

// Only places of the carousel view while it is shown and takes up room.
public final class CarouselViewFilter implements Predicate {
    public final View view;

    public CarouselViewFilter(View view) {
        this.view = view;
    }

    @Override
    public boolean test(Object value) {
        return view.isShown() && !((Rect) value).isEmpty();
    }
}
