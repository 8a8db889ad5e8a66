package com.belrorix.camerakit.internal;

import java.util.Collection;

public final class Lists {
    private Lists() {}

    // Adds every element of source to target.
    public static void addAll(Collection source, Collection target) {
        target.addAll(source);
    }

    // Removes the elements of collection that predicate answers true for; reports whether any went.
    public static boolean removeMatching(Collection collection, Consumer3 predicate) {
        return collection.removeIf(element -> (Boolean) predicate.invoke(element));
    }
}
