package com.belrorix.camerakit.internal;

// Releases the MotionController of a lens core when the core is disposed.
public final class MotionControllerDisposer extends ComponentDisposer {
}
