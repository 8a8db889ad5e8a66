package com.belrorix.camerakit.internal;

// A lens kept on this device.
public interface LocalLensSource extends LensSource {
}
