/*
 * A lazy value built by an Action on first read; once a result is stored, reads return it without
 * running the initializer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Concurrent first reads may each run the initializer; the first result published wins.
public final class PublicationLazy implements Lazy2 {
    /**
     * Private sentinel unlike any result, so a null from the initializer is stored and not rerun.
     */
    private static final Object UNSET = new Object();
    private final Action initializer;
    private final AtomicReference<Object> value = new AtomicReference<>(UNSET);

    public PublicationLazy(Action initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = this.value.get();
        if (current != UNSET) {
            return current;
        }
        this.value.compareAndSet(UNSET, this.initializer.invoke());
        return this.value.get();
    }
}
