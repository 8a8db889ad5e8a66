package com.belrorix.camerakit.internal;

// Built from the back-off to use while there is no network; nothing yet reads it back.
public final class NoNetworkTransformer {
    public NoNetworkTransformer(NoNetworkBackOff backOff) {
    }
}
