package com.belrorix.camerakit.internal;

/** The failure that ended a stream, as held in place of a value. */
public final class ErrorNotification {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }
}
