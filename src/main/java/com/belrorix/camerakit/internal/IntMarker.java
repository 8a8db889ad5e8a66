/*
 * A two-argument function interface whose single method returns an Object.
 */
package com.belrorix.camerakit.internal;

public interface IntMarker {
    Object invoke(Object first, Object second);
}
