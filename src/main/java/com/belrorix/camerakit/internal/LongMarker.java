package com.belrorix.camerakit.internal;

// A function of three arguments.
public interface LongMarker {
    Object invoke(Object first, Object second, Object third);
}
