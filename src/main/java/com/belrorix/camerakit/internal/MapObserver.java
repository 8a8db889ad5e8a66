package com.belrorix.camerakit.internal;

// Passes each value through the mapper; a failing or null mapping ends the stream with an error.
public final class MapObserver implements Observer, Disposable {
    public final Observer downstream;
    public final Function mapper;
    public Disposable upstream;
    public boolean done;

    public MapObserver(Observer downstream, Function mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        if (this.done) {
            return;
        }
        Object mapped;
        try {
            mapped = this.mapper.apply(value);
            if (mapped == null) {
                throw new NullPointerException("The mapper function returned a null value.");
            }
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            this.upstream.dispose();
            onError(th);
            return;
        }
        this.downstream.onNext(mapped);
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
