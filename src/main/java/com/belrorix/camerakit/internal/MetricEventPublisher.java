package com.belrorix.camerakit.internal;

/** Publishes metric events through its sender, with the call options it was given. */
public final class MetricEventPublisher {
    public final EventSender sender;
    public final Object options;

    public MetricEventPublisher(EventSender sender, Object options) {
        this.sender = sender;
        this.options = options;
    }
}
