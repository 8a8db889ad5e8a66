/*
 * Forwards non-null items downstream while not disposed, using up one unit of outstanding demand
 * per item, and turns a null item into an error.
 */
package com.belrorix.camerakit.internal;

public final class SerializedSubscriber extends BaseSubscriber {
    public SerializedSubscriber(Subscriber downstream) {
        super(downstream);
    }

    @Override
    public final void onNext(Object value) {
        if (!DisposableHelper2.isDisposed((Disposable)this.disposable.get())) {
            if (value != null) {
                this.downstream.onNext(value);

    // Decrement the outstanding request count unless it is already zero.
    long requested;
    // compareAndSet retries when another thread changes the count between the read and the write.
    do {
        requested = get();
    } while (requested != 0L && !compareAndSet(requested, requested - 1L));
            } else {
                Scheduler scheduler = Schedulers.DEFAULT;
                NullPointerException e = new NullPointerException("onNext called with a null value.".concat(" Null values are generally not allowed in 3.x operators and sources."));
                // When the error cannot be delivered through tryOnError, it goes to the
                // RxJavaPlugins global handler instead of being lost.
                if (!tryOnError(e)) {
                    RxJavaPlugins.onError(e);
                }
            }
        }
    }
}
