package com.belrorix.camerakit.internal;

import android.content.Context;

// Chooses the tracks a player plays in the context it runs in.
public final class DefaultCameraSource {
    public final Context context;

    public DefaultCameraSource(Context context) {
        this.context = context;
    }
}
