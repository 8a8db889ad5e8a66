/*
 * Lazily maps a sequence: each call to next pulls one element from an iterator over the sequence's
 * source and returns the transformer's result. hasNext simply delegates to that iterator.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class MappingIterator implements Iterator<Object>, ReadOnlyMarker {
    public final TransformingSequence sequence;
    public final Iterator<Object> iterator;

    public MappingIterator(TransformingSequence sequence) {
        this.sequence = sequence;
        this.iterator = new SequenceIterator(sequence.source);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    /**
     * The view is read-only, so remove always throws.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
