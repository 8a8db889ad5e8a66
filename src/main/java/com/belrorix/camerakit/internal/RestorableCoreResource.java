package com.belrorix.camerakit.internal;

/** A core resource that stands for another, which it reopens and gives up. */
public abstract class RestorableCoreResource implements CoreResource {
    public final CoreResource delegate;

    protected RestorableCoreResource(CoreResource delegate) {
        Checks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
