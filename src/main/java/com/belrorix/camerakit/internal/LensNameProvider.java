package com.belrorix.camerakit.internal;

// The name a carousel item shows for its lens.
public interface LensNameProvider {
    String nameOf(LensItem item);
}
