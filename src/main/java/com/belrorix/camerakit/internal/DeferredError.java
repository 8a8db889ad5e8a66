/*
 * Lazily iterates a chain of values: the seed action gives the first, and next turns each returned
 * value into the one after it, with a null ending iteration. Nothing is computed until hasNext or
 * next is first called, and a null seed gives an empty iteration.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// The seed, then each next value computed from the one before, until the function returns null.
public final class DeferredError implements RecordSequence {
    public final Action seed;
    public final Consumer3 next;

    public DeferredError(Action seed, Consumer3 next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            Object item;
            // -2: not computed yet, -1: the seed is due, 0: done, 1: item ready
            int state = -2;

            private void advance() {
                // With a seed returning 1 and next mapping x to x + 1 while x < 3, else null, the
                // iterator yields 1, 2, 3 and then stops.
                this.item = this.state == -2 ? DeferredError.this.seed.invoke() : DeferredError.this.next.invoke(this.item);
                this.state = this.item == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (this.state < 0) {
                    advance();
                }
                return this.state == 1;
            }

            @Override
            public Object next() {
                if (this.state < 0) {
                    advance();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = this.item;
                // Marks the item as used, so the following call computes the next one from it.
                this.state = -1;
                return result;
            }
        };
    }
}
