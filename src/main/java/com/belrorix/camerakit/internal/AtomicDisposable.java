/*
 * A Disposable whose whole state is one AtomicReference, either empty or seeded with a
 * Disposable. Both dispose and isDisposed delegate to DisposableHelper2 working on that
 * reference.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable implements Disposable {
    public final AtomicReference disposable;

    public AtomicDisposable() {
        disposable = new AtomicReference();
    }

    public AtomicDisposable(Disposable action) {
        disposable = new AtomicReference(action);
    }

    @Override
    public final void dispose() {
        DisposableHelper2.dispose((AtomicReference) this.disposable);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper2.isDisposed((Disposable) this.disposable.get());
    }
}
