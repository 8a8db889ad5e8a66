package com.belrorix.camerakit.internal;

import android.content.Context;

// The lens core's context source; nothing in this build reads the context back.
public final class ContextProvider implements ContextSource {
    public ContextProvider(Context context) {
    }
}
