package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    /** A new set of [set]'s elements, in order, then [element]. */
    public static Set union(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }

    /** A new set of [set]'s elements, in order, without [element]. */
    public static Set minus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.remove(element);
        return result;
    }

    /** A new set of [set]'s elements, then those of [elements] not already in it, in order. */
    public static LinkedHashSet union(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }
}
