package com.belrorix.camerakit.internal;

/** A change to a keyed set: an element to add, or the key of the elements to remove. */
public abstract class SetChange {
    public abstract Object key();
}
