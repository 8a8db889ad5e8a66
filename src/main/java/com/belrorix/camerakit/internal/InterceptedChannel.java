/*
 * Holds a ServiceChannel and a ChannelInterceptor as public final fields, checking both for null
 * before either is stored.
 */
package com.belrorix.camerakit.internal;

// A channel whose calls pass through interceptor before reaching channel.
public final class InterceptedChannel implements ServiceChannel {
    public final ServiceChannel channel;
    public final ChannelInterceptor interceptor;

    public InterceptedChannel(ServiceChannel channel, ChannelInterceptor interceptor) {
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(interceptor, "interceptor");
        this.channel = channel;
        this.interceptor = interceptor;
    }
}
