package com.belrorix.camerakit.internal;

// The component built where a feature is off: attaching it does nothing.
public final class Fallback implements ComponentBuilder, LifecycleComponent {
    @Override
    public Object build() {
        return this;
    }

    @Override
    public Disposable attach() {
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Observable2 asObservable() {
        return ComponentObservables.observe(this);
    }
}
