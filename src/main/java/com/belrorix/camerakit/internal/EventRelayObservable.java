package com.belrorix.camerakit.internal;

// The values the relay accepts from subscription on, as a stream.
public final class EventRelayObservable extends EventStream {
    public final EventRelay relay;

    public EventRelayObservable(EventRelay relay) {
        this.relay = relay;
    }

    @Override
    public void subscribeActual(Observer observer) {
        relay.subscribe(observer);
    }
}
