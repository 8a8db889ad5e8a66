/*
 * A callback that takes one value of any type and returns nothing.
 */
package com.belrorix.camerakit.internal;

public interface Consumer2 {
    void accept(Object value);
}
