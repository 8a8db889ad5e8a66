package com.belrorix.camerakit.internal;

import android.os.Looper;

// Checks on the thread the caller runs on.
public final class ThreadChecks {
    private ThreadChecks() {}

    public static void checkBackgroundThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
