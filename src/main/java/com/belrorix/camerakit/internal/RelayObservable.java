package com.belrorix.camerakit.internal;

// The values an EventRelay accepts, from the moment of subscribing.
public final class RelayObservable extends EventStream {
    private final EventRelay relay;

    public RelayObservable(EventRelay relay) {
        this.relay = relay;
    }

    @Override
    public void subscribeActual(Observer observer) {
        relay.subscribe(observer);
    }
}
