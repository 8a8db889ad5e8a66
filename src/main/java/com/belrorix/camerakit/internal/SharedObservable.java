/*
 * Observers are kept in a copy-on-write list, so the upstream callbacks can iterate it while
 * observers join or dispose from other threads. autoConnect returns this same object, since
 * connecting already happens on the first subscribe. Once the upstream ends, its terminal event is
 * not replayed: a later observer gets only its disposable.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Relays one upstream subscription to every observer; the upstream is subscribed once, when the
// first observer arrives, and stays subscribed. Observers that dispose stop receiving values.
public final class SharedObservable extends Observable2 {
    private final Observable2 source;
    /**
     * Duplicates are allowed: the same observer subscribed twice gets each value twice, and
     * disposing one handle removes only one entry, so isDisposed stays false while the other
     * remains.
     */
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private final AtomicBoolean connected = new AtomicBoolean();

    public SharedObservable(Observable2 source) {
        this.source = source;
    }

    public SharedObservable autoConnect() {
        return this;
    }

    @Override
    public void subscribeActual(Observer observer) {
        // Added before connecting, so the first observer is already listed if the upstream emits
        // while it is being subscribed.
        observers.add(observer);
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                observers.remove(observer);
            }

            @Override
            public boolean isDisposed() {
                return !observers.contains(observer);
            }
        });
        // compareAndSet lets only the first subscriber, even under races, subscribe to the
        // upstream.
        if (connected.compareAndSet(false, true)) {
            source.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object value) {
                    for (Observer each : observers) {
                        each.onNext(value);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    for (Observer each : observers) {
                        each.onError(error);
                    }
                }

                @Override
                public void onComplete() {
                    for (Observer each : observers) {
                        each.onComplete();
                    }
                }
            });
        }
    }
}
