package com.belrorix.camerakit.internal;

// A publisher built on an upstream publisher.
public abstract class OperatorBase extends AbstractPublisher {
    public final AbstractPublisher source;

    public OperatorBase(AbstractPublisher source) {
        this.source = source;
    }
}
