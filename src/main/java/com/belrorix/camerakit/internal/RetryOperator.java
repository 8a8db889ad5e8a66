/*
 * Operator that applies a mapper with times and limit settings. Scalar sources are handled
 * directly by ScalarHelper; any other source is subscribed with a RetrySubscriber carrying those
 * settings.
 */
package com.belrorix.camerakit.internal;

public final class RetryOperator extends OperatorBase {
    public final Function mapper;
    public final int times;
    public final int limit;

    public RetryOperator(AbstractPublisher source, Function mapper, int times, int limit) {
        super(source);
        this.mapper = mapper;
        this.times = times;
        this.limit = limit;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        // When the scalar shortcut handles the subscription, no RetrySubscriber is created.
        if (ScalarHelper.trySubscribeScalar(this.source, subscriber, this.mapper)) {
            return;
        }
        AbstractPublisher source = this.source;
        Function mapper = this.mapper;
        int times = this.times;
        int limit = this.limit;
        source.subscribe(new RetrySubscriber(subscriber, mapper, times, limit));
    }
}
