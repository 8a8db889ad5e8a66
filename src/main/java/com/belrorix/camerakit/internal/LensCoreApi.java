package com.belrorix.camerakit.internal;

// A lens core as its sessions see it.
public interface LensCoreApi {
}
