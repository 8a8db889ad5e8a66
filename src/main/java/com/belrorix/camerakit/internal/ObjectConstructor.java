package com.belrorix.camerakit.internal;

// Makes a new, empty instance for an adapter to fill.
public interface ObjectConstructor {
    Object construct();
}
