package com.belrorix.camerakit.internal;

// Manages the resources the lens core loads.
public interface CoreResourceManager {
}
