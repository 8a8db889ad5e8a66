package com.belrorix.camerakit.internal;

// Releases the LensInstrumentation of a lens core when the core is disposed.
public final class LensInstrumentationDisposer extends ComponentDisposer {
}
