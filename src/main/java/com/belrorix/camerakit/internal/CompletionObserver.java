/*
 * Keeps work running that it subscribed to: an error is logged, and disposing cancels the work.
 */
package com.belrorix.camerakit.internal;

/**
 * Dispose may race onSubscribe; both fields are volatile so each side sees the other's write.
 */
public final class CompletionObserver implements Subscriber, Disposable {
    private volatile Subscription upstream;
    private volatile boolean disposed;

    @Override
    public void onSubscribe(Subscription subscription) {
        // Stored before disposed is read, so a concurrent dispose either finds this subscription
        // or is seen here.
        upstream = subscription;
        if (disposed) {
            subscription.cancel();
        }
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        LogHelper.LOGGER.error("EventAggregator", error, "Event aggregation failed");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        // Set before reading upstream, the reverse of onSubscribe's order, so one side always
        // cancels.
        disposed = true;
        Subscription current = upstream;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
