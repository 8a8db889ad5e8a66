package com.belrorix.camerakit.internal;

// Makes a shared resource and closes it once nothing holds it.
public interface ResourcePoolFactory {
    Object create();

    void close(Object instance);
}
