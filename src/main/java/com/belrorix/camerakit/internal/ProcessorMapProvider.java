package com.belrorix.camerakit.internal;

// Provides the session's processors by key.
public interface ProcessorMapProvider extends Provider {
}
