package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes after a failure, keeping the failure as the one thrown: a close error is suppressed.
     * With no failure (cause null) a close error is thrown as it is.
     */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (cause == null) {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                throw Closeables.<RuntimeException>sneakyThrow(closeError);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable error) throws T {
        throw (T) error;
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
