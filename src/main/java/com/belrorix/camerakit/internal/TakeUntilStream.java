/*
 * Subscribes to the other source first and then to the main source, keeping each subscription in
 * its own reference. All callbacks share one done flag, so only the first terminal event reaches
 * the observer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// The values of the source until the other source emits; then it completes and disposes both.
public final class TakeUntilStream extends Observable2 {
    private final Observable2 source;
    private final EventSource other;

    public TakeUntilStream(Observable2 source, EventSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer observer) {
        AtomicReference main = new AtomicReference();
        AtomicReference until = new AtomicReference();
        // The compareAndSet on this flag decides the winner: for example, if the main source
        // completes while the other emits, only one of them flips it and signals.
        AtomicBoolean done = new AtomicBoolean();
        // The observer gets a single handle that disposes both subscriptions.
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                DisposableHelper2.dispose(main);
                DisposableHelper2.dispose(until);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper2.isDisposed((Disposable) main.get());
            }
        });
        // Because the other source is subscribed first, a value it emits during subscribe ends the
        // stream before the main source is ever subscribed (see the check below).
        other.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper2.setOnce(until, disposable);
            }

            @Override
            public void onNext(Object value) {
                if (done.compareAndSet(false, true)) {
                    DisposableHelper2.dispose(until);
                    DisposableHelper2.dispose(main);
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    DisposableHelper2.dispose(main);
                    observer.onError(error);
                }
            }

            // Completion of the other source without a value does not end the stream; the main
            // source keeps running.
            @Override
            public void onComplete() {
            }
        });
        if (done.get()) {
            return;
        }
        source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper2.setOnce(main, disposable);
            }

            @Override
            public void onNext(Object value) {
                // Values arriving after the end are dropped, not forwarded.
                if (!done.get()) {
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                // A terminal signal from the main source also disposes the other source's
                // subscription so that it can no longer fire.
                if (done.compareAndSet(false, true)) {
                    DisposableHelper2.dispose(until);
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (done.compareAndSet(false, true)) {
                    DisposableHelper2.dispose(until);
                    observer.onComplete();
                }
            }
        });
    }
}
