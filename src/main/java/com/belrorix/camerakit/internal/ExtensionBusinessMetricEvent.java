package com.belrorix.camerakit.internal;

// An extension's binary business metric payload.
public final class ExtensionBusinessMetricEvent {
    public final byte[] payload;

    public ExtensionBusinessMetricEvent(byte[] payload) {
        this.payload = payload;
    }
}
