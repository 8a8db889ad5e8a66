/*
 * Two directions, INBOUND and OUTBOUND, with no fields or methods.
 */
package com.belrorix.camerakit.internal;

public enum Direction {
    INBOUND,
    OUTBOUND
}
