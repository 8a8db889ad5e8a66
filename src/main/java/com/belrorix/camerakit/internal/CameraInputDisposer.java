package com.belrorix.camerakit.internal;

// Releases the CameraInput of a lens core when the core is disposed.
public final class CameraInputDisposer extends ComponentDisposer {
}
