package com.belrorix.camerakit.internal;

// Told how long, in milliseconds, each piece of work a core ran took.
public interface DurationObserver {
    void onDuration(long durationMs);
}
