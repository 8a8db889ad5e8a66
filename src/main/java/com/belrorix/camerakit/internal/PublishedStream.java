package com.belrorix.camerakit.internal;

// A stream subscribed once, when first observed, and shared by every observer after.
public final class PublishedStream {
    private final SharedObservable shared;

    public PublishedStream(Observable2 source) {
        this.shared = new SharedObservable(source);
    }

    public EventStream share() {
        return new EventStream() {
            @Override
            public void subscribeActual(Observer observer) {
                shared.subscribe(observer);
            }
        };
    }
}
