package com.belrorix.camerakit.internal;

// The network settings the lens core uses.
public interface NetworkEnvironment {
}
