package com.belrorix.camerakit.internal;

// Releases the LensCacheHandler of a lens core when the core is disposed.
public final class LensCacheHandlerDisposer extends ComponentDisposer {
}
