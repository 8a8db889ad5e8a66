/*
 * Turns a view's window attach or detach events into a stream: each subscriber gets its own
 * listener, which passes the view on only for the chosen kind of event. The per-subscriber flag
 * stops delivery once disposed, and the listener is removed only once.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

// Emits the view each time it is attached to its window (attached true) or detached from it (false).
public final class AttachStateObservable extends Observable2 {
    private final View view;
    private final boolean attached;

    public AttachStateObservable(View view, boolean attached) {
        this.view = view;
        this.attached = attached;
    }

    @Override
    public void subscribeActual(Observer observer) {
        AtomicBoolean disposed = new AtomicBoolean();
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (attached && !disposed.get()) {
                    observer.onNext(v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (!attached && !disposed.get()) {
                    observer.onNext(v);
                }
            }
        };
        // The disposable is handed over before the listener is added, so a subscriber may dispose
        // inside onSubscribe.
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                if (disposed.compareAndSet(false, true)) {
                    view.removeOnAttachStateChangeListener(listener);
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        view.addOnAttachStateChangeListener(listener);
        // A dispose during onSubscribe ran before the listener was added, so its removal did
        // nothing; remove the listener here.
        if (disposed.get()) {
            view.removeOnAttachStateChangeListener(listener);
        }
    }
}
