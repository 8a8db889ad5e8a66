/*
 * Streams made from plain code.
 */
package com.belrorix.camerakit.internal;

public abstract class ObservableFactory {

    /** Runs [action] for each subscriber, then completes, or fails with what it threw. */
    public static Completion fromRunnable(Runnable action) {
        Checks.checkNotNullParameter(action, "action");
        return new Completion() {
            @Override
            public void subscribeActual(Observer observer) {
                Disposer disposable = new Disposer();
                observer.onSubscribe(disposable);
                if (disposable.isDisposed()) {
                    return;
                }
                try {
                    action.run();
                } catch (Throwable error) {
                    if (!disposable.isDisposed()) {
                        observer.onError(error);
                    }
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
            }
        };
    }
}
