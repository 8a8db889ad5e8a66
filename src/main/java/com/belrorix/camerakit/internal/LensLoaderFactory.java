package com.belrorix.camerakit.internal;

// Releases the lens loader of a lens core when the core is disposed.
public final class LensLoaderFactory extends ComponentDisposer {
}
