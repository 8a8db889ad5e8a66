package com.belrorix.camerakit.internal;

// A part whose supplier runs when it is first needed.
public final class LazyRepository implements AttachedRepository {
    public final Lazy value;

    public LazyRepository(Action supplier) {
        this.value = new Lazy(supplier);
    }
}
