/*
 * Maps each EventSource value to a new ViewHolder for the stored view, always passing true; the
 * value's contents are ignored.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

public final class ViewMapper implements Function {
    public final View view;

    public ViewMapper(View view) {
        this.view = view;
    }

    @Override
    public final Object apply(Object value) {
        Checks.checkNotNullParameter((EventSource) value, "it");
        return new ViewHolder(this.view, true);
    }
}
