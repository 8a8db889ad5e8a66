/*
 * Interface with acquire returning an Object and release taking one.
 */
package com.belrorix.camerakit.internal;

public interface ValueHolder2 {
    Object acquire();

    void release(Object value);
}
