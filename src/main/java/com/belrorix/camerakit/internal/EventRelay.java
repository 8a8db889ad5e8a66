package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

// Passes each accepted value to the observers subscribed at that moment; an observer leaves by
// disposing what it was handed on subscribe. Values accepted with no one subscribed are dropped,
// though the relay keeps the last one (or the initial value) for getValue.
public final class EventRelay implements EventSource {
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public EventRelay() {
    }

    public EventRelay(Object initialValue) {
        this.value = initialValue;
    }

    public final Object getValue() {
        return value;
    }

    public final void accept(Object value) {
        this.value = value;
        for (Observer observer : observers) {
            observer.onNext(value);
        }
    }

    // The values accepted from now on, as a stream.
    public final Observable2 observe() {
        return new RelayObservable(this);
    }

    public final void subscribe(Observer observer) {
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
    }
}
