package com.belrorix.camerakit.internal;

// A source of one value or an error.
public abstract class ValueStream {
    public abstract void subscribeActual(SingleObserver observer);

    public final void subscribe(SingleObserver observer) {
        Checks.checkNotNullParameter(observer, "observer");
        subscribeActual(observer);
    }
}
