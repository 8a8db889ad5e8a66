package com.belrorix.camerakit.internal;

// A stream of at most one value.
public abstract class EventStream extends Observable2 {
    public static EventStream just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new EventStream() {
            @Override
            public void subscribeActual(Observer observer) {
                emitJust(observer, value);
            }
        };
    }
}
