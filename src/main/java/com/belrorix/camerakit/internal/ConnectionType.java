/*
 * Four connection kinds, whose ordinals run from UNRECOGNIZED at 0 to WWAN at 3.
 */
package com.belrorix.camerakit.internal;

public enum ConnectionType {
    UNRECOGNIZED,
    UNAVAILABLE,
    WIFI,
    WWAN
}
