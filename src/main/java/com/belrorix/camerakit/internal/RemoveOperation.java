package com.belrorix.camerakit.internal;

/** Removes the elements whose key is [value] from a set. */
public final class RemoveOperation extends SetChange {
    public final Object value;

    public RemoveOperation(Object value) {
        this.value = value;
    }

    @Override
    public Object key() {
        return value;
    }
}
