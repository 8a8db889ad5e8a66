package com.belrorix.camerakit.internal;

// A lens core component: loads lenses into the core.
public interface CoreLensLoader {
}
