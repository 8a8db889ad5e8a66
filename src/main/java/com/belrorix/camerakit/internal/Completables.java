package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Completable work made from plain code.
public final class Completables {
    /**
     * Each subscription runs open, which returns the resource it opened (a Disposable); the
     * subscription holds that resource until it is cancelled, and a failure to open is its error.
     * The work never completes on its own: it lasts as long as the resource is held.
     */
    public static ObservableFactory fromFunction(Action open) {
        Checks.checkNotNullParameter(open, "open");
        // A subscription cancelled while open ran closes the resource at once.
        return ObservableFactory.create(emitter -> DisposableHelper2.set((AtomicReference) emitter, (Disposable) open.invoke()));
    }

    private Completables() {}
}
