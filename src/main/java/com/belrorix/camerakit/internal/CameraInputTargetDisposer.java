package com.belrorix.camerakit.internal;

// Releases the CameraInputTarget of a lens core when the core is disposed.
public final class CameraInputTargetDisposer extends ComponentDisposer {
}
