package com.belrorix.camerakit.internal;

// Releases the CoreBridge of a lens core when the core is disposed.
public final class CoreBridgeDisposer extends ComponentDisposer {
}
