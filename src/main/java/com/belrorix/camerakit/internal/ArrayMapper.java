/*
 * Holds a single combining function, stored as given.
 */
package com.belrorix.camerakit.internal;

public final class ArrayMapper {
    public final Function combiner;

    public ArrayMapper(Function combiner) {
        this.combiner = combiner;
    }
}
