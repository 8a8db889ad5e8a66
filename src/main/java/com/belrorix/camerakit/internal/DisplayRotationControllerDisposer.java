package com.belrorix.camerakit.internal;

// Releases the DisplayRotationController of a lens core when the core is disposed.
public final class DisplayRotationControllerDisposer extends ComponentDisposer {
}
