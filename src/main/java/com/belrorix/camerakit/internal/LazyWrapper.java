package com.belrorix.camerakit.internal;

// A component made on first use: its stream (which attaches it while subscribed to) is built the
// first time it is asked for and kept.
public final class LazyWrapper implements ComponentBuilder, LifecycleComponent {
    public final Lazy lazy;

    public LazyWrapper(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object build() {
        return this;
    }

    @Override
    public Disposable attach() {
        return asObservable().subscribe(Functions.EMPTY_CONSUMER, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    @Override
    public Observable2 asObservable() {
        return (Observable2) this.lazy.getValue();
    }
}
