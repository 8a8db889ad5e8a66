package com.belrorix.camerakit.internal;

// Releases the GestureSource of a lens core when the core is disposed.
public final class GestureSourceDisposer extends ComponentDisposer {
}
