/*
 * A single-value source: subscribe checks the observer for null, then hands it to subscribeActual,
 * which each subclass supplies. defer and map build new streams, one around a supplier and one
 * around this stream.
 */
package com.belrorix.camerakit.internal;

// A source of one value or an error.
public abstract class ValueStream {
    public abstract void subscribeActual(SingleObserver observer);

    public final void subscribe(SingleObserver observer) {
        Checks.checkNotNullParameter(observer, "observer");
        subscribeActual(observer);
    }

    // The stream [supplier] gives, asked for again on each subscription.
    public static ValueStream defer(Provider supplier) {
        Checks.checkNotNullParameter(supplier, "supplier");
        return new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                ValueStream source;
                // A throwing supplier or a null result, which requireNonNull turns into a
                // NullPointerException, lands in this catch.
                try {
                    source = (ValueStream) java.util.Objects.requireNonNull(supplier.get(), "The supplier returned a null ValueStream");
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    // The observer gets an empty disposable as its onSubscribe before the onError,
                    // so it still sees both signals in that order.
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(th);
                    return;
                }
                // This subscribe sits outside the try, so a failure inside the source's own
                // subscribe is not caught here.
                source.subscribe(observer);
            }
        };
    }

    // This stream's value through [mapper]; a mapper that fails or gives null ends it with that error.
    public final ValueStream map(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        ValueStream source = this;
        return new ValueStream() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                source.subscribe(new SingleObserver() {
                    private Disposable upstream;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The upstream is kept so it can be passed to applyOrFail together with
                        // the observer.
                        upstream = disposable;
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        Object mapped = ErrorHandlerPlugins.applyOrFail(mapper, value, "The mapper function returned a null value.", upstream, observer);
                        // When applyOrFail gives null there is no mapped value, so onSuccess is
                        // skipped.
                        if (mapped != null) {
                            observer.onSuccess(mapped);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }
}
