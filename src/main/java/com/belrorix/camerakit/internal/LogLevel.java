package com.belrorix.camerakit.internal;

// Levels of the channel log.
public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
