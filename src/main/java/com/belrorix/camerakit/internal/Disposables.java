package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

// Bridges disposables to the closeables the public API hands out.
public final class Disposables {
    private Disposables() {
    }

    // Closing the result disposes disposable.
    public static Closeable toCloseable(Disposable disposable) {
        return disposable::dispose;
    }

    // Disposing the result closes closeable, once.
    public static Disposable from(Closeable closeable) {
        Checks.checkNotNullParameter(closeable, "closeable");
        return new ActionDisposable(() -> {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return Unit2.INSTANCE;
        });
    }
}
