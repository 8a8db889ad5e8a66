package com.belrorix.camerakit.internal;

import java.util.Iterator;

// The integers from first to last, both included, by step; empty when first is past last.
public final class IntegerRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntegerRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntegerRangeIterator(first, last, step);
    }
}
