/*
 * Observable source that wraps every subscribing observer in a ForwardingObserver before
 * subscribing it to the delegate.
 */
package com.belrorix.camerakit.internal;

public final class EventForwarder extends ForwardingSource {
    public EventForwarder(Observable2 observable) {
        super(observable);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(new ForwardingObserver(observer));
    }
}
