/*
 * Each subscribe asks the supplier anew and subscribes the observer to what it returns; a supplier
 * that throws or returns null becomes an error.
 */
package com.belrorix.camerakit.internal;

// Asks the supplier for a new stream at each subscribe.
public final class DeferredMaybeStream extends MaybeStream {
    public final Provider supplier;

    public DeferredMaybeStream(Provider supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        MaybeStreamSource source;
        try {
            source = (MaybeStreamSource) java.util.Objects.requireNonNull(this.supplier.get(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable th) {
            // Fatal errors are rethrown; the rest go to the observer after an empty onSubscribe,
            // so onSubscribe still comes before onError.
            ErrorHandlerPlugins.throwIfFatal(th);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th);
            return;
        }
        source.subscribe(observer);
    }
}
