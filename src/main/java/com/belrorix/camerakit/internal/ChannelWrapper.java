package com.belrorix.camerakit.internal;

// The session's channel (for metrics, COF requests and request metadata), asked of its provider each time it is used.
public final class ChannelWrapper implements Provider {
    public final ChannelProvider channelProvider;

    public ChannelWrapper(ChannelProvider channelProvider) {
        this.channelProvider = channelProvider;
    }

    @Override
    public Object get() {
        return channelProvider.get();
    }
}
