/*
 * Holds its four dependencies, an RPC channel, qualified schedulers, a no-network transformer and
 * a clock, as public final fields set once in the constructor, with no null checks.
 */
package com.belrorix.camerakit.internal;

// Serves one lens session's landmarker data requests over the channel.
public final class LandmarkerUriDataHandler {
    public final RpcChannel channel;
    public final QualifiedSchedulers schedulers;
    public final NoNetworkTransformer noNetworkTransformer;
    public final Clock clock;

    public LandmarkerUriDataHandler(RpcChannel channel, QualifiedSchedulers schedulers,
            NoNetworkTransformer noNetworkTransformer, Clock clock) {
        this.channel = channel;
        this.schedulers = schedulers;
        this.noNetworkTransformer = noNetworkTransformer;
        this.clock = clock;
    }
}
