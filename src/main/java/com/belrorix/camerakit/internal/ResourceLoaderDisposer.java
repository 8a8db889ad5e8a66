package com.belrorix.camerakit.internal;

// Releases the ResourceLoader of a lens core when the core is disposed.
public final class ResourceLoaderDisposer extends ComponentDisposer {
}
