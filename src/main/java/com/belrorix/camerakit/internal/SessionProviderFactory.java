package com.belrorix.camerakit.internal;

// Releases the session provider of a lens core when the core is disposed.
public final class SessionProviderFactory extends ComponentDisposer {
}
