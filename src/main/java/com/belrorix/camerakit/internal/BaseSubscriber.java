/*
 * Base for emitters that feed one subscriber: the AtomicLong it extends counts what was requested,
 * and the disposable field holds the resource tied to the subscription. An error goes out at most
 * once, after which the resource is disposed; cancel disposes it without any signal.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// Feeds one subscriber, counting what it requested; cancelling disposes the held resource.
public abstract class BaseSubscriber extends AtomicLong implements Subscription {
    public final Subscriber downstream;
    public final AtomicReference disposable = new AtomicReference();

    public BaseSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    public BaseSubscriber(Subscriber downstream, Config config) {
        this(downstream);
    }

    public void onNext(Object value) {
        this.downstream.onNext(value);
    }

    // Sends the error unless cancelled; false when it could not be delivered.
    public boolean tryOnError(Throwable error) {
        // A disposed resource means the subscriber cancelled or was already terminated, so nothing
        // is sent.
        if (DisposableHelper2.isDisposed((Disposable) this.disposable.get())) {
            return false;
        }
        try {
            this.downstream.onError(error);
        } finally {
            // The finally block disposes the resource even if the subscriber's onError throws.
            DisposableHelper2.dispose(this.disposable);
        }
        return true;
    }

    @Override
    public void request(long count) {
        // Zero and negative counts are ignored; positive counts are added to the requested total.
        if (count > 0) {
            BackpressureUtils.addRequested(this, count);
        }
    }

    @Override
    public void cancel() {
        DisposableHelper2.dispose(this.disposable);
    }
}
