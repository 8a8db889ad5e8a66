package com.belrorix.camerakit.internal;

// A lens core component: the viewport the core renders into.
public interface ViewportController {
}
