/*
 * Defers a ping success report: run passes the stored round trip time to the callback's onSuccess,
 * on whatever thread runs it.
 */
package com.belrorix.camerakit.internal;

public final class PingSucceededTask implements Runnable {
    public final PingCallback callback;
    public final long roundTripTimeNanos;

    public PingSucceededTask(PingCallback callback, long roundTripTimeNanos) {
        this.callback = callback;
        this.roundTripTimeNanos = roundTripTimeNanos;
    }

    @Override
    public final void run() {
        callback.onSuccess(roundTripTimeNanos);
    }
}
