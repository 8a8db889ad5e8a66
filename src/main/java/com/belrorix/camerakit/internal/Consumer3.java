/*
 * A callback that maps one value of any type to an untyped result.
 */
package com.belrorix.camerakit.internal;

public interface Consumer3 {
    Object invoke(Object value);
}
