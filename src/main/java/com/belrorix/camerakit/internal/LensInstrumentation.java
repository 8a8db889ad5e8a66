package com.belrorix.camerakit.internal;

// A lens core component: the instrumentation of the core's work.
public interface LensInstrumentation {
}
