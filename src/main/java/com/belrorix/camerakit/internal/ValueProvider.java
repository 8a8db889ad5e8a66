/*
 * Interface with a single method that returns an object.
 */
package com.belrorix.camerakit.internal;

public interface ValueProvider {
    Object provide();
}
