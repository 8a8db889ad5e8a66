package com.belrorix.camerakit.internal;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

// What the process-wide bandwidth estimate starts from: the application's context, no initial
// estimates, a window of 2000 samples, the system clock, and a reset when the network changes.
public final class SharedEffectsLoggerConfig {
    public final Context context;
    public final Map defaults = Collections.emptyMap();
    public final int limit = 2000;
    public final Clock timeSource = Clock.DEFAULT;
    public final boolean resetEnabled = true;

    public SharedEffectsLoggerConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
