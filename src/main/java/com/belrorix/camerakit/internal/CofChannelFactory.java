package com.belrorix.camerakit.internal;

// The channel the configuration (COF) requests are sent on, from the session's channel provider.
public final class CofChannelFactory implements Provider {
    public final ChannelProvider channelProvider;

    public CofChannelFactory(ChannelProvider channelProvider) {
        this.channelProvider = channelProvider;
    }

    @Override
    public Object get() {
        return channelProvider.get();
    }
}
