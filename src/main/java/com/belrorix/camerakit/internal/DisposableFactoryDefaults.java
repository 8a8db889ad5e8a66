package com.belrorix.camerakit.internal;

public final class DisposableFactoryDefaults {
    private DisposableFactoryDefaults() {}

    // A stream that runs the factory's work for as long as it is subscribed; it emits nothing.
    public static EventStream asStream(DisposableFactory factory) {
        return new EventStream() {
            @Override
            public void subscribeActual(Observer observer) {
                observer.onSubscribe(factory.createDisposable());
            }
        };
    }
}
