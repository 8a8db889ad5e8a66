package com.belrorix.camerakit.internal;

// A source of values to subscribers that request them.
public abstract class AbstractPublisher implements Publisher {
    public abstract void subscribeActual(Subscriber subscriber);

    @Override
    public final void subscribe(Subscriber subscriber) {
        Checks.checkNotNullParameter(subscriber, "subscriber");
        subscribeActual(subscriber);
    }
}
