package com.belrorix.camerakit.internal;

// Releases the TextInputProcessor of a lens core when the core is disposed.
public final class TextInputProcessorDisposer extends ComponentDisposer {
}
