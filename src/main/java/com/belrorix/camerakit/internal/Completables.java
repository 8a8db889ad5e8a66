package com.belrorix.camerakit.internal;

// Completions made from plain code.
public final class Completables {
    /**
     * Each subscription runs open, which returns the resource it opened (a Disposable); the
     * subscriber holds that resource until it disposes, and a failure to open is its error. The
     * stream never completes on its own: it lasts as long as the resource is held.
     */
    public static Completion fromFunction(Action open) {
        Checks.checkNotNullParameter(open, "open");
        return new Completion() {
            @Override
            public void subscribeActual(Observer observer) {
                AtomicDisposable resource = new AtomicDisposable();
                observer.onSubscribe(resource);
                Disposable opened;
                try {
                    opened = (Disposable) open.invoke();
                } catch (Throwable error) {
                    if (!resource.isDisposed()) {
                        observer.onError(error);
                    }
                    return;
                }
                // A subscriber that disposed while open ran closes the resource at once.
                DisposableHelper2.set(resource.disposable, opened);
            }
        };
    }

    private Completables() {}
}
