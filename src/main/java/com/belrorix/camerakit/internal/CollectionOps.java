package com.belrorix.camerakit.internal;

import java.util.Comparator;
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

    /** The elements of [elements] sorted by [comparator]; equal ones keep their order. */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        List result = new ArrayList();
        for (Object element : elements) {
            result.add(element);
        }
        result.sort(comparator);
        return result;
    }
}
