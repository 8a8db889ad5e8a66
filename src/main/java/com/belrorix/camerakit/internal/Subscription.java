package com.belrorix.camerakit.internal;

// The link from a subscriber to its source: ask for more values, or cancel.
public interface Subscription {
    void request(long count);

    void cancel();
}
