/*
 * Returns the cached value after one volatile read once it is set; otherwise it takes the lock,
 * checks again, runs the initializer and keeps the result.
 */
package com.belrorix.camerakit.internal;

// Runs the initializer at most once, under a lock.
public final class Lazy implements Lazy2 {
    /**
     * A private sentinel, so an initializer that returns null still counts as set.
     */
    private static final Object UNSET = new Object();
    private Action initializer;
    private volatile Object value = UNSET;

    public Lazy(Action initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = this.value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                // Dropping the initializer frees whatever it captured, since it cannot run again.
                this.initializer = null;
            }
            return this.value;
        }
    }
}
