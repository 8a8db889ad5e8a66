package com.belrorix.camerakit.internal;

// Releases the CameraProvider of a lens core when the core is disposed.
public final class CameraProviderFactory extends ComponentDisposer {
}
