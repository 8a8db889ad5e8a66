package com.belrorix.camerakit.internal;

// A lens core component: loads the resources lenses ask for.
public interface ResourceLoader {
}
