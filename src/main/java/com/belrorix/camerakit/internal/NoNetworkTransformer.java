package com.belrorix.camerakit.internal;

// Built from the back-off to use while there is no network; nothing yet reads it back.
public final class NoNetworkTransformer {
    public NoNetworkTransformer(NoNetworkBackOff backOff) {
    }

    // What responses go through: with no back-off held, they pass as they are.
    public Function transformer() {
        return publisher -> publisher;
    }
}
