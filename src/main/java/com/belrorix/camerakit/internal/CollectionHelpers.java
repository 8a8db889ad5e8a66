package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// Collection helpers of the compiled Kotlin callers.
public final class CollectionHelpers {
    private CollectionHelpers() {}

    // The elements in order, each once.
    public static Set setOf(Object[] elements) {
        Set set = new LinkedHashSet(elements.length * 2);
        for (Object element : elements) {
            set.add(element);
        }
        return set;
    }

    // Adds the non-null elements to destination, in order, and returns it.
    public static Collection filterNotNullTo(Object[] elements, Collection destination) {
        for (Object element : elements) {
            if (element != null) {
                destination.add(element);
            }
        }
        return destination;
    }
}
