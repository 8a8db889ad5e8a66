package com.belrorix.camerakit.internal;

import android.view.ViewGroup;

import com.belrorix.camerakit.R;

// The stub the camera preview is inflated into, inside the session's composite view.
public enum PreviewContainerMapper implements Function {
    INSTANCE;

    @Override
    public Object apply(Object compositeView) {
        return ((ViewGroup) compositeView).findViewById(R.id.camerakit_preview_viewstub);
    }
}
