package com.belrorix.camerakit.internal;

// Provides the Action that tells the network transport in use.
public interface NetworkTransportProvider extends Provider {
}
