package com.belrorix.camerakit.internal;

// Base of an operator that relays an upstream to one downstream observer, passing some values on.
public abstract class BaseFilterObserver extends RelayObserver<Observer> implements Observer {
    public FusedQueue queue;
    public int sourceMode;

    public BaseFilterObserver(Observer downstream) {
        super(downstream);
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
}
