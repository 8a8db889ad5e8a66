package com.belrorix.camerakit.internal;

// Releases the LensStateHandler of a lens core when the core is disposed.
public final class LensStateHandlerDisposer extends ComponentDisposer {
}
