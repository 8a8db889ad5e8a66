/*
 * Declares a support check and an integer size for items.
 */
package com.belrorix.camerakit.internal;

public interface ItemSizer {
    boolean isSupported(Object item);

    int sizeOf(Object item);
}
