package com.belrorix.camerakit.internal;

// Lets signals from several threads reach the observer one at a time; nothing follows a terminal one.
public final class SerializedEventObserver implements Observer, Disposable {
    public final Observer downstream;
    public Disposable upstream;
    public boolean done;

    public SerializedEventObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public synchronized void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public synchronized void onNext(Object value) {
        if (this.done) {
            return;
        }
        if (value == null) {
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        this.downstream.onNext(value);
    }

    @Override
    public synchronized void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public synchronized void onComplete() {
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
