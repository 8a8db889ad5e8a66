package com.belrorix.camerakit.internal;

// Releases the AudioComponent of a lens core when the core is disposed.
public final class AudioComponentDisposer extends ComponentDisposer {
}
