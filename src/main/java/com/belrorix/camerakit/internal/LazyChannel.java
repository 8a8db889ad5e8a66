package com.belrorix.camerakit.internal;

// The channel from its provider, asked for on first use only and then kept.
public final class LazyChannel implements Provider {
    private final Provider channelProvider;
    private Object channel;

    public LazyChannel(Provider channelProvider) {
        this.channelProvider = channelProvider;
    }

    @Override
    public synchronized Object get() {
        if (channel == null) {
            channel = channelProvider.get();
        }
        return channel;
    }
}
