package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class CollectionFilters {
    private CollectionFilters() {
    }

    /** Removes every element [predicate] returns true for; true when any was removed. */
    public static boolean removeMatching(Iterable iterable, Consumer3 predicate) {
        boolean removed = false;
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue()) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
