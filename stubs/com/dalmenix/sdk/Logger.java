// Stand-in for the lens renderer's Logger: the sink the native core writes its log lines to,
// one level and message at a time.
package com.dalmenix.sdk;

public interface Logger {
    void log(LogLevel level, String message);

    enum LogLevel {
        INFO
    }
}
