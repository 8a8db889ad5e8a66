package com.belrorix.camerakit.internal;

// The disposable handed to an observer whose source has nothing to cancel.
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {}

    @Override
    public boolean isDisposed() {
        return true;
    }
}
