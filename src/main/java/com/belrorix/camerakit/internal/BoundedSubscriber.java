package com.belrorix.camerakit.internal;

// Passes a source's signals on to one subscriber, asking the source for at most maxConcurrency
// values at a time (all of them at Integer.MAX_VALUE); the subscriber's cancel goes to the source.
public final class BoundedSubscriber implements Subscriber, Subscription {
    public final Subscriber downstream;
    public final int maxConcurrency;
    public Subscription upstream;

    public BoundedSubscriber(Subscriber downstream, Config config, int maxConcurrency) {
        this.downstream = downstream;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.upstream = subscription;
        this.downstream.onSubscribe(this);
        subscription.request(this.maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : this.maxConcurrency);
    }

    @Override
    public void onNext(Object value) {
        this.downstream.onNext(value);
        if (this.maxConcurrency != Integer.MAX_VALUE) {
            this.upstream.request(1);
        }
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    // The source is asked up front; what the subscriber asks for adds nothing.
    @Override
    public void request(long count) {
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }
}
