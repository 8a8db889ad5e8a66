package com.belrorix.camerakit.internal;

// Work that signals only its completion or an error.
public abstract class ObservableFactory {
    public abstract void subscribe(Subscriber subscriber);

    public static ConsumableObservable create(CompletionSource source) {
        Checks.checkNotNullParameter(source, "source");
        return new ConsumableObservable(source);
    }
}
