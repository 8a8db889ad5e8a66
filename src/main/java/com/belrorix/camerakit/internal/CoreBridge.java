package com.belrorix.camerakit.internal;

// A lens core component: the bridge between lenses and the host.
public interface CoreBridge {
}
