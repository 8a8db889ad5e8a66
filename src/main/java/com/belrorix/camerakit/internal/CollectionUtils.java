package com.belrorix.camerakit.internal;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {}

    // The size of a collection, or 10 for any other iterable.
    public static int estimateSize(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
