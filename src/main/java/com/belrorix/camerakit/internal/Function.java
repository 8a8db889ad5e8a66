/*
 * An untyped, single-method mapping from one object to another.
 */
package com.belrorix.camerakit.internal;

public interface Function {
    Object apply(Object value);
}
