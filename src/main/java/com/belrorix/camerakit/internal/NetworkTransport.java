package com.belrorix.camerakit.internal;

/** How the device is connected. */
public enum NetworkTransport {
    WWAN,
    WIFI,
    UNAVAILABLE,
    UNRECOGNIZED
}
