/*
 * Gives an object each time get is called.
 */
package com.belrorix.camerakit.internal;

public interface Provider {
    Object get();
}
