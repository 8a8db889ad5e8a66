/*
 * The publisher of metric events of one type with an authorization token; this build sends no
 * such events, so nothing it is made with is kept.
 */
package com.belrorix.camerakit.internal;

public final class AuthTokenHolder {
    public AuthTokenHolder(BusinessMetricTypes type, ChannelWrapper channel, Scheduler scheduler,
            NoNetworkTransformer noNetworkTransformer, TokenProvider tokenProvider) {
    }
}
