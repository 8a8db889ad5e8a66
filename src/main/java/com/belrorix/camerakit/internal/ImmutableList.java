/*
 * Wraps a private array that no method writes, so its size and elements stay fixed.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractList;

// A list whose contents never change.
public final class ImmutableList extends AbstractList {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Takes a single element, which Checks.checkNotNull requires to be non-null.
     */
    public static ImmutableList of(Object element) {
        Checks.checkNotNull(element);
        return new ImmutableList(new Object[]{element});
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to size-1 throws the array's ArrayIndexOutOfBoundsException.
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
