/*
 * Returns its one element, which may be null, on the first next call and then reports no more.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingletonIterator implements Iterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        // Set before returning, so a second next throws NoSuchElementException.
        this.done = true;
        return this.element;
    }
}
