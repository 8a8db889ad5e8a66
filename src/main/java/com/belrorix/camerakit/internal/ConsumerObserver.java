/*
 * Observer that passes each item to a consumer until it is disposed. A consumer failure leads to
 * disposal and then onError.
 */
package com.belrorix.camerakit.internal;

public final class ConsumerObserver extends DisposableObserverBase implements Observer {
    public final Consumer2 consumer;

    public ConsumerObserver(Disposer disposer, Consumer2 consumer2) {
        super(disposer, null, Functions.EMPTY_ACTION);
        this.consumer = consumer2;
    }

    @Override
    public final void onNext(Object object) {
        if (this.get() != DisposableHelper2.DISPOSED) {
            try {
                consumer.accept(object);
            } catch (Throwable th) {
                // Fatal throwables go through throwIfFatal first; for the rest, the upstream is
                // disposed before onError so no further items arrive.
                ErrorHandlerPlugins.throwIfFatal(th);
                ((Disposable) this.get()).dispose();
                onError(th);
            }
        }
    }
}
