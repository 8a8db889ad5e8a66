package com.belrorix.camerakit.internal;

// One step a service channel's calls pass through (see InterceptedChannel).
public interface ChannelInterceptor {
}
