/*
 * just wraps one value; flatMapPublisher feeds this stream's value to mapper and subscribes the
 * given subscriber straight to the publisher it returns, so that publisher then drives onSubscribe
 * and all later signals.
 */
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

    // Subscribes to the publisher [mapper] makes of this value; an error of this one ends it.
    public final AbstractPublisher flatMapPublisher(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        Single source = this;
        return new AbstractPublisher() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object value) {
                        AbstractPublisher publisher;
                        try {
                            // A null result is turned into a NullPointerException here, so it
                            // takes the same error path as an exception thrown by mapper.
                            publisher = (AbstractPublisher) java.util.Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
                        } catch (Throwable th) {
                            // Only a throwable that throwIfFatal lets return goes on to onError.
                            ErrorHandlerPlugins.throwIfFatal(th);
                            onError(th);
                            return;
                        }
                        publisher.subscribe(subscriber);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The subscriber has not been given a subscription on this path, so an
                        // empty one is sent first to keep onSubscribe before onError.
                        subscriber.onSubscribe(EmptyDisposable.INSTANCE);
                        subscriber.onError(error);
                    }

                    // Completion without a value is ignored, so the subscriber then receives no
                    // signal at all.
                    @Override
                    public void onComplete() {
                    }
                });
            }
        };
    }
}
