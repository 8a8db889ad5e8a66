/*
 * When run, connects the source to the observer and stores the returned disposable in the
 * observer's resource slot.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeTask implements Runnable {
    public final DisposableSource source;
    public final TaskObserver observer;

    public SubscribeTask(DisposableSource disposableSource, TaskObserver taskObserver) {
        this.source = disposableSource;
        this.observer = taskObserver;
    }

    @Override
    public final void run() {
        TaskObserver observer = this.observer;
        DisposableSlot slot = observer.resourceSlot;
        Disposable disposable = this.source.connect(observer);
        // The cast requires the observer's DisposableSlot to be an AtomicReference; the disposable
        // is stored only after connect returns.
        DisposableHelper2.set((AtomicReference) slot, disposable);
    }
}
