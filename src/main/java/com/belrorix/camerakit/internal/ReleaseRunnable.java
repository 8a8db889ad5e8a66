/*
 * Runnable wrapper whose run only calls release on the wrapped Releasable.
 */
package com.belrorix.camerakit.internal;

public final class ReleaseRunnable implements Runnable {
    public final Releasable delegate;

    public ReleaseRunnable(Releasable releasable) {
        this.delegate = releasable;
    }

    @Override
    public final void run() {
        this.delegate.release();
    }
}
