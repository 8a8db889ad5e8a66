package com.belrorix.camerakit.internal;

// Provides the Disposer whose contents are disposed when the session closes.
public interface DisposeOnCloseProvider extends Provider {
}
