package com.belrorix.camerakit.internal;

public final class SubscribeWrapper extends ForwardingSource {
    public final Mapper mapper;

    public SubscribeWrapper(Observable2 source, Mapper mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Observer mapObserver = new MapObserver(observer, this.mapper);
        this.source.subscribe(mapObserver);
    }
}
