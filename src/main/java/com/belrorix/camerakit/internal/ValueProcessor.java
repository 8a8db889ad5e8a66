/*
 * Holds the latest value and publishes each new one to its subscribers; a new subscriber gets
 * the latest value at once. The held value is a plain value, or NotificationState.COMPLETE or an
 * ErrorNotification once the stream has ended.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ValueProcessor extends DataStream {
    public final AtomicReference value = new AtomicReference();
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    private ValueProcessor() {
    }

    public static ValueProcessor create() {
        return new ValueProcessor();
    }

    @Override
    public void subscribeActual(Observer observer) {
        Disposable subscription = new Disposable() {
            @Override
            public void dispose() {
                observers.remove(observer);
            }

            @Override
            public boolean isDisposed() {
                return !observers.contains(observer);
            }
        };
        observers.add(observer);
        observer.onSubscribe(subscription);
        Object current = value.get();
        if (current == NotificationState.COMPLETE) {
            observers.remove(observer);
            observer.onComplete();
        } else if (current instanceof ErrorNotification) {
            observers.remove(observer);
            observer.onError(((ErrorNotification) current).error);
        } else if (current != null && !subscription.isDisposed()) {
            observer.onNext(current);
        }
    }

    /** Makes [next] the latest value and hands it to every subscriber. */
    public void publish(Object next) {
        Checks.checkNotNullParameter(next, "value");
        Object current = value.get();
        if (current == NotificationState.COMPLETE || current instanceof ErrorNotification) {
            return;
        }
        value.set(next);
        for (Observer observer : observers) {
            observer.onNext(next);
        }
    }

    /** The values of this processor, each mapped through [mapper]. */
    public DataStream transform(Function mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        ValueProcessor source = this;
        return new DataStream() {
            @Override
            public void subscribeActual(Observer observer) {
                source.subscribe(new MapObserver(observer, mapper));
            }
        };
    }
}
