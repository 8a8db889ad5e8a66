package com.belrorix.camerakit.internal;

// Holds the lens state that LensStateMapper hands to the processor input.
public final class LensStateSubscription {
    public final Object state;

    public LensStateSubscription(Object state) {
        this.state = state;
    }
}
