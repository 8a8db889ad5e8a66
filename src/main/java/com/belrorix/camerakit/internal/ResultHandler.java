/*
 * Single-method contract that turns a KClass into a result object.
 */
package com.belrorix.camerakit.internal;

public interface ResultHandler {
    Object process(ClassReference kClass);
}
