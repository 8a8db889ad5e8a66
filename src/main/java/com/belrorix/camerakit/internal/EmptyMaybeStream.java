/*
 * One shared instance serves every subscriber; nothing is stored per subscription.
 */
package com.belrorix.camerakit.internal;

// Completes at once without a value.
public final class EmptyMaybeStream extends MaybeStream {
    public static final EmptyMaybeStream INSTANCE = new EmptyMaybeStream();

    private EmptyMaybeStream() {
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        // DISPOSED is handed over as the handle because there is nothing left to cancel.
        observer.onSubscribe(DisposableHelper2.DISPOSED);
        observer.onComplete();
    }
}
