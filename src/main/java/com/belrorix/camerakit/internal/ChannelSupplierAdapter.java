package com.belrorix.camerakit.internal;

// The channel of a ChannelProvider as a plain Provider.
public final class ChannelSupplierAdapter implements Provider {
    public final ChannelProvider channelProvider;

    public ChannelSupplierAdapter(ChannelProvider channelProvider) {
        this.channelProvider = channelProvider;
    }

    @Override
    public Object get() {
        return channelProvider.get();
    }
}
