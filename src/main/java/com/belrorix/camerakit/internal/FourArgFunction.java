/*
 * Functional interface that takes four objects and returns one result.
 */
package com.belrorix.camerakit.internal;

public interface FourArgFunction {
    Object apply(Object first, Object second, Object third, Object fourth);
}
