package com.belrorix.camerakit.internal;

// A value computed by its initializer on the first read and kept.
public interface Lazy2 {
    Object getValue();
}
