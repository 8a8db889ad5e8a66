package com.belrorix.camerakit.internal;

// The network the device is on.
public enum ConnectivityState {
    WIFI,
    WWAN,
    UNAVAILABLE
}
