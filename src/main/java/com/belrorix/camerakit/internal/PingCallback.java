package com.belrorix.camerakit.internal;

// Told how a ping ended: its round trip time, or why it failed.
public interface PingCallback {
    void onSuccess(long roundTripTimeNanos);

    void onFailure(PingError error);
}
