/*
 * Builds a comparator from one or more key extractors. Keys are compared in order and the first
 * non-zero result wins, with nulls sorting first.
 */
package com.belrorix.camerakit.internal;

import java.util.Comparator;

public abstract class ComparatorChain {

    public static final int compareByKeys(Consumer3[] consumer3Arr, Object obj, Object obj2) {
        for (Consumer3 key : consumer3Arr) {
            Comparable comparable = (Comparable) key.invoke(obj);
            Comparable comparable2 = (Comparable) key.invoke(obj2);
            int r;
            // The same reference, including both being null, counts as equal; a lone null sorts
            // before any value.
            if (comparable == comparable2) {
                r = 0;
            } else if (comparable == null) {
                r = -1;
            } else if (comparable2 == null) {
                r = 1;
            } else {
                r = comparable.compareTo(comparable2);
            }
            if (r != 0) {
                return r;
            }
        }
        return 0;
    }

    public static Comparator comparingBy(Consumer3... consumer3Arr) {
        // An empty key list is refused when the comparator is built, before any comparison.
        if (consumer3Arr.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return (first, second) -> compareByKeys(consumer3Arr, first, second);
    }
}
