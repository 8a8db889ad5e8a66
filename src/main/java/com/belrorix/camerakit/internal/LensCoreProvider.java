package com.belrorix.camerakit.internal;

// Supplies the LensCore, building it on first use.
public interface LensCoreProvider {
    LensCore getLensCore();
}
