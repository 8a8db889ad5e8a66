package com.belrorix.camerakit.internal;

// Loads lens assets from the remote content under its base address over the HTTP client, keeping
// them in the leased disk cache, on its labelled scheduler; the network transport and no-network
// transformer shape its requests, and flags sets its options.
public final class RemoteAssetLoader {
    public final HttpClient httpClient;
    public final CacheLeaser cacheLeaser;
    public final BaseUri baseUri;
    public final Scheduler scheduler;
    public final Action networkTransport;
    public final NoNetworkTransformer noNetworkTransformer;
    public final int flags;

    public RemoteAssetLoader(HttpClient httpClient, CacheLeaser cacheLeaser, BaseUri baseUri, Scheduler scheduler,
            Action networkTransport, NoNetworkTransformer noNetworkTransformer, int flags) {
        this.httpClient = httpClient;
        this.cacheLeaser = cacheLeaser;
        this.baseUri = baseUri;
        this.scheduler = scheduler;
        this.networkTransport = networkTransport;
        this.noNetworkTransformer = noNetworkTransformer;
        this.flags = flags;
    }
}
