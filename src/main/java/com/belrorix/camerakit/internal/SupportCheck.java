/*
 * Says whether a target is supported, and gives an int level for it.
 */
package com.belrorix.camerakit.internal;

public interface SupportCheck {
    boolean isSupported(Object target);

    int getSupportLevel(Object target);
}
