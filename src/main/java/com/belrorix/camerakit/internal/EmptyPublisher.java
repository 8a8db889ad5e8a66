/*
 * Shared publisher that only calls onSubscribe and then never emits, completes or fails.
 */
package com.belrorix.camerakit.internal;

public final class EmptyPublisher extends AbstractPublisher {
    public static final EmptyPublisher INSTANCE = new EmptyPublisher();

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        subscriber.onSubscribe(EmptyDisposable.INSTANCE);
    }
}
