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

    // Removes the elements of collection that predicate answers true for; reports whether any went.
    public static boolean removeMatching(Collection collection, Consumer3 predicate) {
        return collection.removeIf(element -> (Boolean) predicate.invoke(element));
    }
}
