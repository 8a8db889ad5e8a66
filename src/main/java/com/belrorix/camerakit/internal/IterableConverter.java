/*
 * Copies any Iterable into a new ArrayList.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IterableConverter {
    private IterableConverter() {}

    // A list of the elements in iteration order.
    public static List convert(Iterable iterable) {
        // A Collection is copied in one step through the ArrayList constructor; other iterables
        // are walked element by element.
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        List list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
