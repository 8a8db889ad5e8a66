package com.belrorix.camerakit.internal;

// Releases the ViewportController of a lens core when the core is disposed.
public final class ViewportControllerDisposer extends ComponentDisposer {
}
