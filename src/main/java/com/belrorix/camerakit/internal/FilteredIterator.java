/*
 * Looks ahead in the source for the next element the predicate accepts and holds it until next
 * hands it out, so hasNext may be called any number of times without skipping elements.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// The elements of the source iterator that pass the predicate.
public final class FilteredIterator implements Iterator {
    private final Iterator source;
    private final Predicate predicate;
    private Object next;
    private boolean ready;

    public FilteredIterator(Iterator source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        // Skips rejected elements, stopping once one is held or the source runs out.
        while (!this.ready && this.source.hasNext()) {
            Object candidate = this.source.next();
            if (this.predicate.test(candidate)) {
                this.next = candidate;
                this.ready = true;
            }
        }
        return this.ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.ready = false;
        Object result = this.next;
        // Clears the held element so the iterator keeps no reference to it.
        this.next = null;
        return result;
    }
}
