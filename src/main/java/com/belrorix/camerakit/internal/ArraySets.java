package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

// Sets made from arrays.
public final class ArraySets {
    /** The elements, in array order without repeats, as an unmodifiable set. */
    public static Set of(Object[] elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    private ArraySets() {}
}
