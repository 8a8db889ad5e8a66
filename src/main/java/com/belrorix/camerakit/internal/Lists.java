package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class Lists {
    private Lists() {}

    public static List of(Object[] elements) {
        return Arrays.asList(elements);
    }

    // Adds every element of source to target.
    public static void addAll(Collection source, Collection target) {
        target.addAll(source);
    }
}
