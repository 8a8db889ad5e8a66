package com.belrorix.camerakit.internal;

// Passes a resolved resource on while its disposer is live; once disposed, nothing is passed on.
public final class DisposingMapper implements Function {
    private final Disposer disposer;

    public DisposingMapper(Disposer disposer) {
        this.disposer = disposer;
    }

    @Override
    public Object apply(Object resource) {
        return disposer.isDisposed() ? EmptyMaybeStream.INSTANCE : MaybeStream.just(resource);
    }
}
