package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** The elements of [elements] not in [removed], in order. */
    public static List minus(Iterable elements, Collection removed) {
        List result = new ArrayList();
        for (Object element : elements) {
            if (!removed.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }
}
