package com.belrorix.camerakit.internal;

// An error queued among values.
public final class NotificationError {
    public final Throwable error;

    public NotificationError(Throwable error) {
        this.error = error;
    }
}
