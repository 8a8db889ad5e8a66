package com.belrorix.camerakit.internal;

import java.util.Collection;

// Collection helpers of the compiled Kotlin callers.
public final class CollectionHelpers {
    private CollectionHelpers() {}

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
