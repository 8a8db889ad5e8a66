package com.belrorix.camerakit.internal;

// A stream with no values: it completes at once.
public final class EmptyStream extends Observable2 {
    public static final EmptyStream INSTANCE = new EmptyStream();

    private EmptyStream() {}

    @Override
    public void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
