package com.belrorix.camerakit.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// The view the lenses touch view layout inflates.
public final class TouchView extends View {
    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
