/*
 * Iterates integers from a first value toward last by a signed step, stopping at last when a step
 * lands on it and before any step that would pass it.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Walks an IntegerRange: next is the value to give, hasNext whether there is one.
public final class IntegerRangeIterator implements Iterator<Integer> {
    public final int last;
    public final int step;
    public boolean hasNext;
    public int next;

    public IntegerRangeIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        // A positive step needs first <= last and any other step needs first >= last; otherwise
        // the iterator starts empty, e.g. (5, 1, 1).
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        int value = next;
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        // Computed as long so a step beyond Integer.MAX_VALUE or MIN_VALUE cannot wrap back into
        // range.
        long following = (long) value + step;
        // E.g. (1, 4, 2) gives 1, then 3, where 5 > 4 ends it; (1, 5, 2) ends on reaching 5
        // exactly.
        if (value == last || (step > 0 ? following > last : following < last)) {
            hasNext = false;
        } else {
            next = (int) following;
        }
        return value;
    }
}
