/*
 * Defers creating the real publisher until subscription, calling supplier anew for each subscriber
 * and subscribing that subscriber to the result.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class DeferredPublisher extends AbstractPublisher {

    public final Provider supplier;

    public DeferredPublisher(Provider supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        Publisher publisher;
        try {
            publisher = (Publisher) Objects.requireNonNull(this.supplier.get(), "The publisher supplied is null");
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            // A failed or null supplier still hands the subscriber an empty disposable before
            // onError, since signals must follow onSubscribe.
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onError(th);
            return;
        }
        publisher.subscribe(subscriber);
    }
}
