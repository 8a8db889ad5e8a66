package com.belrorix.camerakit.internal;

public final class ScalarHelper {
    private ScalarHelper() {}

    // For a source whose value is known without subscribing, subscribes directly to the publisher
    // the mapper makes of it (or completes when there is none); false for any other source.
    public static boolean trySubscribeScalar(AbstractPublisher source, Subscriber subscriber, Function mapper) {
        if (!(source instanceof ScalarValueSupplier)) {
            return false;
        }
        Publisher mapped = null;
        try {
            Object value = ((ScalarValueSupplier) source).get();
            if (value != null) {
                mapped = (Publisher) java.util.Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            }
        } catch (Throwable th) {
            ErrorHandlerPlugins.throwIfFatal(th);
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onError(th);
            return true;
        }
        if (mapped == null) {
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onComplete();
        } else {
            mapped.subscribe(subscriber);
        }
        return true;
    }
}
