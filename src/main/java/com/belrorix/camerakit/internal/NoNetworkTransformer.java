package com.belrorix.camerakit.internal;

public final class NoNetworkTransformer {
    public final NoNetworkBackOff backOff;

    public NoNetworkTransformer(NoNetworkBackOff backOff) {
        this.backOff = backOff;
    }
}
