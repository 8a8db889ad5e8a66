/*
 * Wraps each downstream subscriber in a BoundedSubscriber that carries the shared config, with the
 * concurrency limit fixed at Integer.MAX_VALUE, before subscribing it to the source.
 */
package com.belrorix.camerakit.internal;

public final class BoundedOperator extends OperatorBase {
    public final Config config;
    public final int maxConcurrency;

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BoundedSubscriber(subscriber, this.config, this.maxConcurrency));
    }

    public BoundedOperator(AbstractPublisher abstractPublisher, Config concurrencyConfig) {
        super(abstractPublisher);
        this.config = concurrencyConfig;
        this.maxConcurrency = Integer.MAX_VALUE;
    }
}
