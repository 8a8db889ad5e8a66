package com.belrorix.camerakit.internal;

import java.io.Closeable;

// Bridges disposables to the closeables the public API hands out.
public final class Disposables {
    private Disposables() {
    }

    // Closing the result disposes disposable.
    public static Closeable toCloseable(Disposable disposable) {
        return disposable::dispose;
    }
}
