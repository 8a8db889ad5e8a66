package com.belrorix.camerakit.internal;

// Base of an operator that relays an upstream to one downstream observer, passing some values on.
public abstract class BaseFilterObserver implements Observer, Disposable {
    public final Observer downstream;
    public Disposable upstream;
    public FusedQueue queue;
    public boolean done;
    public int sourceMode;

    public BaseFilterObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof FusedQueue) {
                this.queue = (FusedQueue) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    public abstract Object poll();

    public void clear() {
        this.queue.clear();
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
