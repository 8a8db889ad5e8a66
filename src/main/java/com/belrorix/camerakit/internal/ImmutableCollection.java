package com.belrorix.camerakit.internal;

import java.util.AbstractSet;

// A set whose contents never change; the changing methods throw UnsupportedOperationException.
public abstract class ImmutableCollection extends AbstractSet {
    // Copies the elements into array from offset on and returns the next free offset.
    public abstract int copyIntoArray(int offset, Object[] array);

    // True when this is a view over a larger structure it keeps alive.
    public abstract boolean isPartialView();

    public abstract ImmutableList asList();

    public abstract boolean isHashCodeFast();
}
