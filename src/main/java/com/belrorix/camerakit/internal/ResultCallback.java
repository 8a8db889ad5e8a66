/*
 * Callback that receives one Observer as its result.
 */
package com.belrorix.camerakit.internal;

public interface ResultCallback {
    void onResult(Observer result);
}
