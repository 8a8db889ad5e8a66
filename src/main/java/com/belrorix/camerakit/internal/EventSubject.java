package com.belrorix.camerakit.internal;

// A stream that values are pushed into.
public interface EventSubject {
    void publish(Object value);
}
