package com.belrorix.camerakit.internal;

// Where a lens comes from.
public interface LensSource {
}
