/*
 * Subscribes an ItemObserver over the source, passing the default value, and turns its
 * single-value result back into stream signals.
 */
package com.belrorix.camerakit.internal;

// The one value of the source as a stream: the value, else the default, else an error.
public final class SingleElementStream extends Observable2 {
    public final EventSource source;
    public final Object defaultValue;
    public final boolean errorOnEmpty;

    public SingleElementStream(EventSource source, Object defaultValue, boolean errorOnEmpty) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.errorOnEmpty = errorOnEmpty;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new ItemObserver(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // A value becomes one onNext followed at once by onComplete.
                observer.onNext(value);
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                // With errorOnEmpty false, a NoSuchElementException becomes a plain completion
                // with no value; any other error, or this one when errorOnEmpty is true, is passed
                // on as onError.
                if (error instanceof java.util.NoSuchElementException && !SingleElementStream.this.errorOnEmpty) {
                    observer.onComplete();
                } else {
                    observer.onError(error);
                }
            }
        }, this.defaultValue));
    }
}
