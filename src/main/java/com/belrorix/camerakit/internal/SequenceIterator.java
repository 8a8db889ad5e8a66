/*
 * Forwards hasNext and next to the single iterator taken from source when the object is made.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

// Iterates the items of a source sequence.
public final class SequenceIterator implements Iterator {
    public final Iterator iterator;

    public SequenceIterator(Iterable source) {
        // The iterator is taken once, here, so this object walks the source a single time.
        this.iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
