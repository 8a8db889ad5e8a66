package com.belrorix.camerakit.internal;

import java.io.Closeable;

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
}
