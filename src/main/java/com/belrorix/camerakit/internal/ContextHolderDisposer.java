package com.belrorix.camerakit.internal;

// Releases the ContextHolder of a lens core when the core is disposed.
public final class ContextHolderDisposer extends ComponentDisposer {
}
