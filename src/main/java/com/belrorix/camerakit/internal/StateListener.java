package com.belrorix.camerakit.internal;

// Told when the channel's state changes.
public interface StateListener {
    void onStateChange(ConnectionState state);
}
