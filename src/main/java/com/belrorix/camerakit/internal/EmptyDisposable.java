package com.belrorix.camerakit.internal;

import java.io.Closeable;

// The disposable or subscription handed to a subscriber whose source has nothing to cancel.
public enum EmptyDisposable implements Disposable, Subscription {
    INSTANCE;

    // A Closeable with nothing to close, handed out where a connection holds no resource.
    public static final Closeable NO_OP_CLOSEABLE = () -> {
    };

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
