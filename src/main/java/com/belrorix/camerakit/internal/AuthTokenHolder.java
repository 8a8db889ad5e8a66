/*
 * Publishes metric events of one type over the session's channel with an authorization token from
 * tokenProvider, on scheduler, held back while there is no network.
 */
package com.belrorix.camerakit.internal;

public final class AuthTokenHolder {
    public final BusinessMetricTypes type;
    public final ChannelWrapper channel;
    public final Scheduler scheduler;
    public final NoNetworkTransformer noNetworkTransformer;
    public final TokenProvider tokenProvider;

    public AuthTokenHolder(BusinessMetricTypes type, ChannelWrapper channel, Scheduler scheduler,
            NoNetworkTransformer noNetworkTransformer, TokenProvider tokenProvider) {
        this.type = type;
        this.channel = channel;
        this.scheduler = scheduler;
        this.noNetworkTransformer = noNetworkTransformer;
        this.tokenProvider = tokenProvider;
    }
}
