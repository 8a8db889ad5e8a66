package com.belrorix.camerakit.internal;

// For values read on one thread only: no guard around the initializer.
public final class UnsynchronizedLazy implements Lazy2 {
    private static final Object UNSET = new Object();
    private Action initializer;
    private Object value = UNSET;

    public UnsynchronizedLazy(Action initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (this.value == UNSET) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }
}
