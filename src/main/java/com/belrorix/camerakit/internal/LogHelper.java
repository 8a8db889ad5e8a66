package com.belrorix.camerakit.internal;

import android.util.Log;

// The SDK's logger: messages go to the Android log under the caller's tag.
public final class LogHelper {
    public static final LogHelper LOGGER = new LogHelper();

    private LogHelper() {}

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
