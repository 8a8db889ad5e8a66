package com.belrorix.camerakit.internal;

// Passes each value through the mapper; a failing or null mapping ends the stream with an error.
public final class MapObserver extends RelayObserver<Observer> implements Observer {
    public final Function mapper;

    public MapObserver(Observer downstream, Function mapper) {
        super(downstream);
        this.mapper = mapper;
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        Object mapped = ErrorHandlerPlugins.applyOrFail(this.mapper, value, "The mapper function returned a null value.",
                this.upstream, this);
        if (mapped != null) {
            this.downstream.onNext(mapped);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }
}
