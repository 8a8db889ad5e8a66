/*
 * Recomputes from the source set on every call, so changes to the source show through. Iteration
 * goes through FilteredIterator.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

// A live view of the elements of a set that pass the predicate.
public final class FilteredSet extends AbstractSet {
    public final Set source;
    public final Predicate predicate;

    public FilteredSet(Set source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this.source.iterator(), this.predicate);
    }

    @Override
    public int size() {
        // Counts by walking the whole source, so each call costs a full pass and one predicate
        // test per element.
        int size = 0;
        for (Object element : this.source) {
            if (this.predicate.test(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean contains(Object element) {
        // Checks membership first, so the predicate only sees elements of the source.
        return this.source.contains(element) && this.predicate.test(element);
    }
}
