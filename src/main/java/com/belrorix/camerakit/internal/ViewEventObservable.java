/*
 * Emits the view to the observer on every layout change, through a listener added for each
 * subscription. A flag shared with the disposable stops emissions and removes the listener, once
 * only.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

// The view, each time it is laid out, until disposed.
public final class ViewEventObservable extends Observable2 {
    private final View view;

    public ViewEventObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer observer) {
        AtomicBoolean disposed = new AtomicBoolean();
        View.OnLayoutChangeListener listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (!disposed.get()) {
                observer.onNext(v);
            }
        };
        // onSubscribe comes before the listener is added, so the observer may dispose inside that
        // call.
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                if (disposed.compareAndSet(false, true)) {
                    view.removeOnLayoutChangeListener(listener);
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        view.addOnLayoutChangeListener(listener);
        // If the observer disposed during onSubscribe, the removal ran before the add, so the
        // listener is removed again here rather than left attached.
        if (disposed.get()) {
            view.removeOnLayoutChangeListener(listener);
        }
    }
}
