package com.belrorix.camerakit.internal;

/** The end of a stream, as held in place of a value. */
public enum NotificationState {
    COMPLETE
}
