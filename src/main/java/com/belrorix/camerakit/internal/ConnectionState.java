package com.belrorix.camerakit.internal;

// The state of a channel or of one of its connections.
public enum ConnectionState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
