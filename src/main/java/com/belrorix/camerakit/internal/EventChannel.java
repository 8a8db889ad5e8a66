package com.belrorix.camerakit.internal;

/** A named channel of metric events. */
public final class EventChannel {
    public final String name;

    public EventChannel(String name) {
        this.name = name;
    }
}
