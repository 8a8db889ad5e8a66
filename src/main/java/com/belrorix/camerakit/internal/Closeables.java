package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class Closeables {
    private Closeables() {
    }

    /** Closes after a failure, keeping the failure as the one thrown: a close error is suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** A Disposable whose first dispose closes closeable; a close error is thrown unchecked. */
    public static Disposable toDisposable(Closeable closeable) {
        Checks.checkNotNullParameter(closeable, "<this>");
        return new ActionDisposable(() -> {
            try {
                closeable.close();
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
            return Unit2.INSTANCE;
        });
    }
}
