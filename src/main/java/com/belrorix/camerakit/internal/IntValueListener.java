/*
 * Callback interface that receives a single int through onValue.
 */
package com.belrorix.camerakit.internal;

public interface IntValueListener {
    void onValue(int value);
}
