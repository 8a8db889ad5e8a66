package com.belrorix.camerakit.internal;

// Gives the source a deferred stream subscribes to.
public interface ObservableSupplier {
    EventSource get();
}
