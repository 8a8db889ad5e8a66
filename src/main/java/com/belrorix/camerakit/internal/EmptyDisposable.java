package com.belrorix.camerakit.internal;

// The disposable or subscription handed to a subscriber whose source has nothing to cancel.
public enum EmptyDisposable implements Disposable, Subscription {
    INSTANCE;

    @Override
    public void dispose() {}

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void request(long count) {}

    @Override
    public void cancel() {}
}
