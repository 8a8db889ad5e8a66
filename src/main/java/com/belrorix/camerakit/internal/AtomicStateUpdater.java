/*
 * Acts as a try-lock on a GuardedState by atomically moving one of its int fields between 0,
 * meaning free, and -1, meaning held, through the given field updater.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicStateUpdater extends StateUpdater {
    public final AtomicIntegerFieldUpdater updater;

    public AtomicStateUpdater(AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        this.updater = atomicIntegerFieldUpdater;
    }

    @Override
    public final boolean tryAcquire(GuardedState t) {
        // Succeeds only when the field is 0; a second caller then sees -1 and gets false.
        return this.updater.compareAndSet(t, 0, -1);
    }

    @Override
    public final void release(GuardedState t) {
        // Plain write back to 0, with no check of the current value.
        this.updater.set(t, 0);
    }
}
