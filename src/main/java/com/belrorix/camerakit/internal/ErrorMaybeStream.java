/*
 * A maybe stream that fails each subscriber at once with the same stored error.
 */
package com.belrorix.camerakit.internal;

public final class ErrorMaybeStream extends MaybeStream {
    public final Throwable error;

    public ErrorMaybeStream(Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        // An empty handle goes first because observers expect onSubscribe before any terminal
        // signal.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(this.error);
    }
}
