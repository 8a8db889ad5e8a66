package com.belrorix.camerakit.internal;

public final class ObservableGuards {
    private ObservableGuards() {}

    // For a source whose value is known without subscribing, subscribes directly to the work the
    // function makes of it (or completes when there is none); false for any other source.
    public static boolean tryDispatch(Observable2 source, Function function, Subscriber subscriber) {
        if (!(source instanceof ScalarValueSupplier)) {
            return false;
        }
        ObservableFactory work = null;
        try {
            Object value = ((ScalarValueSupplier) source).get();
            if (value != null) {
                work = (ObservableFactory) java.util.Objects.requireNonNull(function.apply(value), "The mapper returned a null CompletableSource");
            }
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onError(th);
            return true;
        }
        if (work == null) {
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onComplete();
        } else {
            work.subscribe(subscriber);
        }
        return true;
    }
}
