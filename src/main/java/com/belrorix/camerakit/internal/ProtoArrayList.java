/*
 * A list for repeated fields, backed by an ArrayList; each change passes ensureIsMutable, and
 * mutableCopyWithCapacity gives a changeable copy.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public class ProtoArrayList<E> extends AbstractProtoList<E> {
    /**
     * Shared empty list built as not mutable, so changes through it are refused by
     * ensureIsMutable.
     */
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0), false);

    private final ArrayList<E> elements;

    ProtoArrayList(ArrayList<E> elements, boolean isMutable) {
        this.elements = elements;
        this.isMutable = isMutable;
    }

    @Override
    public ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        return new ProtoArrayList<>(copyWithCapacity(capacity), true);
    }

    final ArrayList<E> copyWithCapacity(int capacity) {
        // The capacity must hold every current element; a smaller one throws
        // IllegalArgumentException before anything is copied.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(elements);
        return copy;
    }

    @Override
    public final E get(int index) {
        return elements.get(index);
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        elements.add(index, element);
        // Adding and removing change the size, so both count in modCount; set keeps the size and
        // does not.
        modCount++;
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }
}
