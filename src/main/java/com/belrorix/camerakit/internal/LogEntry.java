package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.Logger;

// One line of the native core's log: its level and message.
public final class LogEntry {
    public final Logger.LogLevel level;
    public final String message;

    public LogEntry(Logger.LogLevel level, String message) {
        this.level = level;
        this.message = message;
    }
}
