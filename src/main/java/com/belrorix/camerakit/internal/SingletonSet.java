/*
 * Immutable set of exactly one element, with its hash code computed lazily and cached.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class SingletonSet extends ImmutableCollection {
    public final transient Object element;
    public transient int cachedHashCode;

    public SingletonSet(Object element) {
        // Calling getClass forces a NullPointerException for a null element; the second
        // constructor skips this check.
        element.getClass();
        this.element = element;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        array[offset] = this.element;
        // Returns the next free offset, one past the slot just filled.
        return offset + 1;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ImmutableList asList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final boolean isHashCodeFast() {
        // Zero doubles as "not yet computed", so an element whose hash is 0 is rehashed on every
        // call and never reports a fast hash.
        return this.cachedHashCode != 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.cachedHashCode;
        if (hashCode == 0) {
            hashCode = this.element.hashCode();
            this.cachedHashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    /**
     * Lets a caller supply an already known hash, sparing the first hashCode call.
     */
    public SingletonSet(int cachedHashCode, Object element) {
        this.element = element;
        this.cachedHashCode = cachedHashCode;
    }
}
