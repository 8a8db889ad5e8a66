/*
 * Adapts a callback-style OnSubscribe into an Observable2. Each subscription gets its own
 * CreateEmitter, which is handed to the observer before the source runs, so the observer can
 * dispose early.
 */
package com.belrorix.camerakit.internal;

public final class CreateObservable extends Observable2 {
    public final OnSubscribe source;

    public CreateObservable(OnSubscribe source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        CreateEmitter emitter = new CreateEmitter(observer);
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
            return;
        } catch (Throwable th) {
            // Fatal throwables are rethrown first; any other failure ends the stream at most once.
            ErrorHandlerPlugins.throwIfFatal(th);
            // Deliver the failure to the observer unless the emitter is already disposed.
            Object current = emitter.get();
            DisposableHelper2 disposed = DisposableHelper2.DISPOSED;
            if (current != disposed) {
                // Because of getAndSet, only one caller wins the swap to DISPOSED. A loser, or an
                // emitter that was already disposed, sends the error to RxJavaPlugins instead.
                Disposable previous = (Disposable) emitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        emitter.observer.onError(th);
                    } finally {
                        // The resource held before disposal is released even if onError throws.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                    return;
                }
            }
            RxJavaPlugins.onError(th);
            return;
        }
    }
}
