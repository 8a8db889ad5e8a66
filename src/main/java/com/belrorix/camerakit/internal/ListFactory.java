/*
 * Wraps arrays as lists without copying them.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    /** A fixed-size list over [elements]. */
    public static List asList(Object[] elements) {
        // The list writes through to elements; adding or removing throws
        // UnsupportedOperationException.
        return Arrays.asList(elements);
    }
}
