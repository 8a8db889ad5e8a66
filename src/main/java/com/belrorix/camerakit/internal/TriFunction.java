/*
 * A function of three untyped arguments giving one untyped result.
 */
package com.belrorix.camerakit.internal;

public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
