/*
 * The client the SDK's remote calls go through: either an HTTP client (through its adapter), or the
 * session's service channel with the schedulers its calls run on and the no-network back-off.
 */
package com.belrorix.camerakit.internal;

public final class NetworkClient {
    public final NetworkClientKind kind;
    public final Provider channel;
    public final OkHttpClientAdapter httpClient;
    public final DefaultQualifiedSchedulers schedulers;
    public final NoNetworkTransformer noNetworkTransformer;

    public NetworkClient(OkHttpClientAdapter httpClient) {
        this.kind = NetworkClientKind.HTTP;
        this.channel = null;
        this.httpClient = httpClient;
        this.schedulers = null;
        this.noNetworkTransformer = null;
    }

    public NetworkClient(NetworkClientKind kind, CachingProvider channel, DefaultQualifiedSchedulers schedulers,
            NoNetworkTransformer noNetworkTransformer) {
        this.kind = kind;
        this.channel = channel;
        this.httpClient = null;
        this.schedulers = schedulers;
        this.noNetworkTransformer = noNetworkTransformer;
    }
}
