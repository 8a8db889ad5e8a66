/*
 * Turns a carousel view into an Observable2 of its events. Each subscription starts its own
 * observation through view.observe and forwards events to the observer until it is disposed. The
 * first dispose closes the Closeable that observe returned. The disposed flag and the one-slot
 * array are shared between the Disposable and the subscribing code.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

// The events of a carousel view, observed until disposed.
public enum CarouselEventSelector implements Function {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        LensesComponent.Carousel.View view = (LensesComponent.Carousel.View) value;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                // Only the first dispose gets past compareAndSet, so it is the only one that
                // closes the observation.
                AtomicBoolean disposed = new AtomicBoolean();
                // A one-element array lets the anonymous Disposable reach the Closeable, which
                // exists only after view.observe returns.
                Closeable[] observation = new Closeable[1];
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        // If dispose runs before the slot is filled, nothing is closed here; the
                        // check after observe then closes the observation instead.
                        if (disposed.compareAndSet(false, true) && observation[0] != null) {
                            try {
                                observation[0].close();
                            } catch (IOException e) {
                                // dispose cannot throw a checked IOException, so a close failure
                                // goes to RxJavaPlugins.onError.
                                RxJavaPlugins.onError(e);
                            }
                        }
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed.get();
                    }
                });
                Closeable observing = view.observe(event -> {
                    if (!disposed.get()) {
                        observer.onNext(event);
                    }
                });
                observation[0] = observing;
                // Handles a dispose that came during onSubscribe or observe, before the Closeable
                // was stored.
                if (disposed.get()) {
                    try {
                        observing.close();
                    } catch (IOException e) {
                        RxJavaPlugins.onError(e);
                    }
                }
            }
        };
    }
}
