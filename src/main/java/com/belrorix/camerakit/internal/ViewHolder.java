package com.belrorix.camerakit.internal;

import android.view.View;

// A view paired with a flag, as ViewMapper emits it.
public final class ViewHolder {
    public final View view;
    public final boolean flag;

    public ViewHolder(View view, boolean flag) {
        this.view = view;
        this.flag = flag;
    }
}
