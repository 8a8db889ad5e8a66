package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

// A source of values: each subscribe hands the observer to the subclass's subscribeActual.
public abstract class Observable2 implements EventSource {
    public abstract void subscribeActual(Observer observer);

    @Override
    public final void subscribe(Observer observer) {
        Checks.checkNotNullParameter(observer, "observer");
        subscribeActual(observer);
    }

    public static Observable2 just(Object value) {
        Checks.checkNotNullParameter(value, "value");
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                emitJust(observer, value);
            }
        };
    }

    // Sends the value and completion unless the observer disposes first.
    static void emitJust(Observer observer, Object value) {
        AtomicBoolean disposed = new AtomicBoolean();
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        if (!disposed.get()) {
            observer.onNext(value);
            if (!disposed.get()) {
                observer.onComplete();
            }
        }
    }
}
