package com.belrorix.camerakit.internal;

// Releases the LensCore of a lens core when the core is disposed.
public final class LensCoreDisposer extends ComponentDisposer {
}
