package com.belrorix.camerakit.internal;

import java.util.Set;

public final class SetFilters {
    private SetFilters() {}

    public static FilteredSet filter(Set set, Predicate predicate) {
        return new FilteredSet(set, predicate);
    }

    // The hash code every Set has: the sum of its elements' hash codes.
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }
}
