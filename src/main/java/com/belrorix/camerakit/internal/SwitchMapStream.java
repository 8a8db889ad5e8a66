/*
 * Each source value becomes an inner stream, and the observer made for it is stored in current.
 * Inner observers compare themselves with current, so signals from a replaced inner are dropped.
 * upstream and inner hold the disposables of the source and the latest inner, and handle, given
 * downstream, disposes both. done marks source completion. The stream completes when done is set
 * and current is null, whichever of the two happens second.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// The values of the stream the mapper makes of each value; the stream made of the value before is
// disposed. Completes once the source and the latest inner stream have completed.
public final class SwitchMapStream extends Observable2 {
    private final Observable2 source;
    private final Function mapper;

    public SwitchMapStream(Observable2 source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new Observer() {
            final AtomicReference upstream = new AtomicReference();
            final AtomicReference inner = new AtomicReference();
            volatile Observer current;
            volatile boolean done;

            final Disposable handle = new Disposable() {
                @Override
                public void dispose() {
                    DisposableHelper2.dispose(upstream);
                    DisposableHelper2.dispose(inner);
                }

                @Override
                public boolean isDisposed() {
                    return DisposableHelper2.isDisposed((Disposable) upstream.get());
                }
            };

            @Override
            public void onSubscribe(Disposable disposable) {
                // setOnce accepts only the first upstream, so handle goes downstream once.
                if (DisposableHelper2.setOnce(upstream, disposable)) {
                    observer.onSubscribe(handle);
                }
            }

            @Override
            public void onNext(Object value) {
                Object next = ErrorHandlerPlugins.applyOrFail(mapper, value,
                        "The mapper returned a null stream.", handle, this);
                // A null result means this value gets no inner stream, and the previous one keeps
                // emitting.
                if (next == null) {
                    return;
                }
                Observer switched = new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Storing the new inner's disposable with set replaces the disposable of
                        // the stream before.
                        DisposableHelper2.set(inner, disposable);
                    }

                    @Override
                    public void onNext(Object innerValue) {
                        if (current == this) {
                            observer.onNext(innerValue);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (current == this) {
                            // An error from the current inner disposes the source and the inner
                            // before it is passed on.
                            handle.dispose();
                            observer.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (current == this) {
                            // Clearing current lets a later source completion end the stream; if
                            // the source is already done, this completion is the last one and ends
                            // it now.
                            current = null;
                            if (done) {
                                observer.onComplete();
                            }
                        }
                    }
                };
                // current is set before subscribing, so values the inner sends during subscribe
                // already pass the current == this check.
                current = switched;
                ((EventSource) next).subscribe(switched);
            }

            @Override
            public void onError(Throwable error) {
                // Clearing current silences any running inner, and disposing inner stops it.
                current = null;
                DisposableHelper2.dispose(inner);
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                // done is set before current is read, so an inner completing later sees it and
                // sends the completion.
                done = true;
                if (current == null) {
                    observer.onComplete();
                }
            }
        });
    }
}
