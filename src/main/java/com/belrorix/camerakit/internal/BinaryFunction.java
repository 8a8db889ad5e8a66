/*
 * Combines two values into one result, with untyped Object arguments.
 */
package com.belrorix.camerakit.internal;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
