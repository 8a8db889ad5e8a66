package com.belrorix.camerakit.internal;

import android.content.Context;

// Gives the lens core the context it was made with.
public final class ContextProvider implements ContextSource {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
