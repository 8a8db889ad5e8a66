/*
 * Observable operator that, on each subscription, wraps the subscriber in a MapObserver using the
 * mapper and subscribes that to the upstream source.
 */
package com.belrorix.camerakit.internal;

public final class SubscribeWrapper extends ForwardingSource {
    public final Function mapper;

    public SubscribeWrapper(Observable2 source, Function mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Observer mapObserver = new MapObserver(observer, this.mapper);
        this.source.subscribe(mapObserver);
    }
}
