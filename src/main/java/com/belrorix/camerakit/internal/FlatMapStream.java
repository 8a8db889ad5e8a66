/*
 * Turns the source's single value into a second stream through the mapper and forwards that
 * stream's outcome to the observer. One AtomicReference holds whichever subscription is current,
 * first the source's and then the inner one's, so the handle given to the observer disposes
 * whichever is live. Errors and completion of the source go straight through.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Subscribes to the stream the mapper makes from the value and relays that one.
public final class FlatMapStream extends DerivedStream {
    public final MaybeStream source;
    public final Function mapper;

    public FlatMapStream(MaybeStream source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver observer) {
        // Holds the current subscription. Each stage's onSubscribe stores its own here.
        AtomicReference current = new AtomicReference();
        Disposable handle = new Disposable() {
            @Override
            public void dispose() {
                DisposableHelper2.dispose(current);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper2.isDisposed((Disposable) current.get());
            }
        };
        // The observer gets the handle before the source is subscribed, so it can dispose at any
        // point afterwards.
        observer.onSubscribe(handle);
        this.source.subscribe(new MaybeStreamObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper2.set(current, disposable);
            }

            @Override
            public void onSuccess(Object value) {
                MaybeStreamSource inner;
                try {
                    // A mapper that returns null fails with a NullPointerException. Like any other
                    // mapper failure, it ends the observer with an error.
                    inner = (MaybeStreamSource) java.util.Objects.requireNonNull(FlatMapStream.this.mapper.apply(value), "The mapper returned a null MaybeSource");
                } catch (Throwable th) {
                    ErrorHandlerPlugins.throwIfFatal(th);
                    observer.onError(th);
                    return;
                }
                // If the observer disposed while the mapper ran, the inner stream is never
                // subscribed and the observer hears nothing more.
                if (!handle.isDisposed()) {
                    inner.subscribe(new MaybeStreamObserver() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            DisposableHelper2.set(current, disposable);
                        }

                        @Override
                        public void onSuccess(Object innerValue) {
                            observer.onSuccess(innerValue);
                        }

                        @Override
                        public void onError(Throwable error) {
                            observer.onError(error);
                        }

                        @Override
                        public void onComplete() {
                            observer.onComplete();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
