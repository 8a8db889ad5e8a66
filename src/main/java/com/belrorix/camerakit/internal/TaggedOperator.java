/*
 * Wraps each downstream subscriber so that its subscription is logged under the tag before the
 * subscriber receives it. Signals other than onSubscribe are left to ForwardingSubscriber.
 */
package com.belrorix.camerakit.internal;

// Logs each subscription under [tag] before passing its signals on.
public final class TaggedOperator implements Function {
    public final String tag;

    public TaggedOperator(String tag) {
        this.tag = tag;
    }

    @Override
    public Object apply(Object downstream) {
        Subscriber subscriber = (Subscriber) downstream;
        // A new logger is made on each apply, so every subscriber gets its own logger for the same
        // tag.
        SubscribeLogger logger = new SubscribeLogger(tag);
        return new AbstractPublisher.ForwardingSubscriber(subscriber) {
            @Override
            public void onSubscribe(Subscription subscription) {
                // The logger sees the subscription first, so the log line comes before the
                // downstream can request from it or cancel it.
                logger.accept(subscription);
                super.onSubscribe(subscription);
            }
        };
    }
}
