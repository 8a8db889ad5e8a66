/*
 * Carries the inputs of one logger, fixed at construction: a context, a map of defaults, an int
 * limit, a clock and a reset flag; nothing here checks or changes them.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.util.Map;

// The process-wide bandwidth estimate, made once (CameraKitComponentBuilder.getInstance).
public final class SharedEffectsLogger implements EffectsLogger {
    /**
     * Static, so one value per loaded class; the constructor never assigns it, so it stays null
     * until other code does.
     */
    public static SharedEffectsLogger instance;
    public final Context context;
    public final Map defaults;
    public final int limit;
    public final Clock timeSource;
    public final boolean resetEnabled;

    public SharedEffectsLogger(Context context, Map defaults, int limit, Clock timeSource, boolean resetEnabled) {
        this.context = context;
        this.defaults = defaults;
        this.limit = limit;
        this.timeSource = timeSource;
        this.resetEnabled = resetEnabled;
    }
}
