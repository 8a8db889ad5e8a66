/*
 * Folds one value into the previous state; ReducedStream calls it for each upstream item.
 */
package com.belrorix.camerakit.internal;

public interface Reducer {
    Object reduce(Object state, Object value);
}
