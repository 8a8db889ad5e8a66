/*
 * Declares one method, getKey, returning an object that identifies the scope.
 */
package com.belrorix.camerakit.internal;

public interface ActivationScope {
    Object getKey();
}
