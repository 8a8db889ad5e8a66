/*
 * Read-only Iterable over an object array that is stored as given. Each iterator call builds a
 * fresh ArrayIterator, so the array can be walked more than once.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, ReadOnlyMarker {
    public final Object[] array;

    public ArrayIterable(Object[] elements) {
        this.array = elements;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        Object[] array = this.array;
        Checks.checkNotNullParameter(array, "array");
        return new ArrayIterator(array);
    }
}
