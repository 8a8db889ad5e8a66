/*
 * Holds one value that a DebounceSubscriber scheduled and, when run, emits it only if no newer
 * value was scheduled since. The fired flag lets run act at most once, while the AtomicReference
 * itself holds disposal state through DisposableHelper2.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceEmitter extends AtomicReference implements Runnable, Disposable {
    public final long index;
    public final DebounceSubscriber parent;
    public final AtomicBoolean fired = new AtomicBoolean();
    public final Object value;

    public DebounceEmitter(Object value, long index, DebounceSubscriber debounceSubscriber) {
        this.value = value;
        this.index = index;
        this.parent = debounceSubscriber;
    }

    @Override
    public final void run() {
        // compareAndSet makes repeated or concurrent runs deliver the value at most once.
        if (this.fired.compareAndSet(false, true)) {
            DebounceSubscriber debounceSubscriber = this.parent;
            long index = this.index;
            Object value = this.value;
            // Only the latest scheduled value is emitted.
            if (index == debounceSubscriber.index) {
                debounceSubscriber.downstream.onNext(value);
                // Only an emitter that actually emitted marks itself disposed here.
                dispose();
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper2.dispose((AtomicReference) this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper2.DISPOSED;
    }
}
