/*
 * A singleton iterator over nothing: hasNext is always false, and next throws
 * NoSuchElementException, as Iterator requires.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public enum EmptyRecordIterator implements Iterator {
    INSTANCE;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
