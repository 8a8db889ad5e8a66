package com.belrorix.camerakit.internal;

// A lens core as its sessions see it: the registry its components are built from.
public interface LensCoreApi {
    ComponentRegistry getComponentRegistry();
}
