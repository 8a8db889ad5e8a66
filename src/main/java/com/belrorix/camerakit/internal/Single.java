package com.belrorix.camerakit.internal;

// A stream that delivers one value.
public abstract class Single extends Observable2 {
    public static Single just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new Single() {
            @Override
            public void subscribeActual(Observer observer) {
                emitJust(observer, value);
            }
        };
    }
}
