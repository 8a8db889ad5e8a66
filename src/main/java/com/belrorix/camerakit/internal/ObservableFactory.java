/*
 * Work that signals only its completion or an error, and streams made from plain code.
 */
package com.belrorix.camerakit.internal;

public abstract class ObservableFactory {
    public abstract void subscribe(Subscriber subscriber);

    public static ConsumableObservable create(CompletionSource source) {
        Checks.checkNotNullParameter(source, "source");
        return new ConsumableObservable(source);
    }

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
