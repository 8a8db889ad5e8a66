package com.belrorix.camerakit.internal;

// The values of a source, behind a stream of its own.
public final class HiddenStream extends Single {
    private final EventSource source;

    public HiddenStream(EventSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
