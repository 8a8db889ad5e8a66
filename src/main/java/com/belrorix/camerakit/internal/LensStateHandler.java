package com.belrorix.camerakit.internal;

// A lens core component: the state of the applied lenses.
public interface LensStateHandler {
}
