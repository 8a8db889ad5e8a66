/*
 * Defers a ping failure report: run passes the stored error to the callback's onFailure, on
 * whatever thread runs it.
 */
package com.belrorix.camerakit.internal;

public final class PingFailedTask implements Runnable {
    public final PingCallback callback;
    public final PingError error;

    public PingFailedTask(PingCallback callback, PingError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        callback.onFailure(error);
    }
}
