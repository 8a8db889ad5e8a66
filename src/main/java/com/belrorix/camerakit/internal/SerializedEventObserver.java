/*
 * Every signal method is synchronized on this observer, so only one of them runs at a time.
 * onError goes through RelayObserver's handling under the same lock.
 */
package com.belrorix.camerakit.internal;

// Lets signals from several threads reach the observer one at a time; nothing follows a terminal one.
public final class SerializedEventObserver extends RelayObserver<Observer> implements Observer {

    public SerializedEventObserver(Observer downstream) {
        super(downstream);
    }

    @Override
    public synchronized void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }

    @Override
    public synchronized void onNext(Object value) {
        if (this.done) {
            return;
        }
        if (value == null) {
            // A null value disposes the upstream and becomes a NullPointerException error, instead
            // of reaching the downstream onNext.
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        this.downstream.onNext(value);
    }

    @Override
    public synchronized void onError(Throwable error) {
        super.onError(error);
    }

    @Override
    public synchronized void onComplete() {
        // Only the first onComplete reaches downstream. Later calls, and any onNext after it, are
        // dropped.
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }
}
