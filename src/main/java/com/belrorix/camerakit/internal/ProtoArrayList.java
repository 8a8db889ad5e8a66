package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class ProtoArrayList<E> extends AbstractProtoList<E> {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0), false);

    private final ArrayList<E> elements;

    private ProtoArrayList(ArrayList<E> elements, boolean isMutable) {
        this.elements = elements;
        this.isMutable = isMutable;
    }

    @Override
    public final ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(elements);
        return new ProtoArrayList<>(copy, true);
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
