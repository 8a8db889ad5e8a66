package com.belrorix.camerakit.internal;

// Hands each value to the action before passing it on; a failing action ends the stream with its error.
public final class DoOnNextStream extends Observable2 {
    private final Observable2 source;
    private final Consumer2 onNext;

    public DoOnNextStream(Observable2 source, Consumer2 onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new MapObserver(observer, value -> {
            onNext.accept(value);
            return value;
        }));
    }
}
