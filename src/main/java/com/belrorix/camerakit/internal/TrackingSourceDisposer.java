package com.belrorix.camerakit.internal;

// Releases the TrackingSource of a lens core when the core is disposed.
public final class TrackingSourceDisposer extends ComponentDisposer {
}
