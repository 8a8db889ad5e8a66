package com.belrorix.camerakit.internal;

public interface SessionDetailsTracker {
    Completion writeSessionDetailsAsync();
}
