package com.belrorix.camerakit.internal;

// The lens processor's ready trigger and the registry its events are published to.
public final class LensProcessor {
    public final Trigger readyTrigger;
    public final DescriptorRegistry events;

    public LensProcessor(Trigger readyTrigger, DescriptorRegistry events) {
        this.readyTrigger = readyTrigger;
        this.events = events;
    }

    public interface Trigger {
        void trigger();
    }
}
