package com.belrorix.camerakit.internal;

// Told of an error a background task could not pass to a caller.
public interface ErrorHandler {
    void report(Throwable error);
}
