/*
 * Each subscription iterates the source anew and has its own disposed flag, handed to the observer
 * before any item.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

// Emits the items of an iterable in order, then completes.
public final class IterableObservable extends Observable2 {
    public final Iterable source;

    public IterableObservable(Iterable source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        AtomicBoolean disposed = new AtomicBoolean();
        // onSubscribe comes first so the observer can dispose before or during emission.
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        for (Object item : this.source) {
            // Checked before each item, so a dispose from inside onNext stops the next item and
            // also suppresses onComplete.
            if (disposed.get()) {
                return;
            }
            observer.onNext(item);
        }
        if (!disposed.get()) {
            observer.onComplete();
        }
    }
}
