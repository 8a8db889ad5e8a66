/*
 * Declares a callback that acts on a DisposableHolder.
 */
package com.belrorix.camerakit.internal;

public interface ItemAction {
    void handle(DisposableHolder holder);
}
