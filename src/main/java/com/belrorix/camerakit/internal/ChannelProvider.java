package com.belrorix.camerakit.internal;

// Provides the session's remote service channel.
public interface ChannelProvider extends Provider {
}
