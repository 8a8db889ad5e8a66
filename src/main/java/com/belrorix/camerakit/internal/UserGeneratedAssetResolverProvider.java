/*
 * Assembles a remote asset loader for user-generated lens assets from nine injected providers. get
 * first asks every provider for its value and then null-checks them all. It builds the loader with
 * a cache leaser, a base URI and a loading-state delegate on the shared scheduler. It then
 * attaches an asset listener that is registered with the disposer. Each call builds a new loader.
 */
package com.belrorix.camerakit.internal;

import java.net.URI;

public final class UserGeneratedAssetResolverProvider implements Provider {
    public final Provider baseContentUriProvider;
    public final Provider okHttpClientProvider;
    public final Provider diskLruCacheLeaserProvider;
    public final Provider disposeOnCloseProvider;
    public final Provider operationalMetricsProvider;
    public final Provider businessMetricsProvider;
    public final Provider networkTransportProvider;
    public final Provider noNetworkTransformerProvider;
    public final Provider schedulersProvider;

    /**
     * Arguments are stored by position, and get casts each provider's value to a fixed type, so a
     * misplaced argument fails only at get with ClassCastException.
     */
    public UserGeneratedAssetResolverProvider(Provider provider, OkHttpClientProvider okHttpClientProvider,
            Provider provider2, Provider provider3, OperationalMetricsProvider operationalMetricsProvider,
            DisposeOnCloseProvider businessMetricsProvider, NetworkTransportProvider networkTransportProvider,
            SessionProvider noNetworkTransformerProvider, SchedulersHolderProvider schedulersProvider) {
        this.baseContentUriProvider = provider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.diskLruCacheLeaserProvider = provider2;
        this.disposeOnCloseProvider = provider3;
        this.operationalMetricsProvider = operationalMetricsProvider;
        this.businessMetricsProvider = businessMetricsProvider;
        this.networkTransportProvider = networkTransportProvider;
        this.noNetworkTransformerProvider = noNetworkTransformerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        // Every provider is asked before any check, so a null value is reported only after the
        // other providers have already produced theirs.
        URI uri = (URI) this.baseContentUriProvider.get();
        HttpClient httpClient = (HttpClient) this.okHttpClientProvider.get();
        DiskLruCacheLeaser diskLruCacheLeaser = (DiskLruCacheLeaser) this.diskLruCacheLeaserProvider.get();
        Disposer disposer = (Disposer) this.disposeOnCloseProvider.get();
        MetricEventReporter metricEventReporter = (MetricEventReporter) this.operationalMetricsProvider.get();
        MetricEventReporter metricEventReporter2 = (MetricEventReporter) this.businessMetricsProvider.get();
        Action action = (Action) this.networkTransportProvider.get();
        NoNetworkTransformer noNetworkTransformer = (NoNetworkTransformer) this.noNetworkTransformerProvider.get();
        SchedulersHolder schedulersHolder = (SchedulersHolder) this.schedulersProvider.get();
        Checks.checkNotNullParameter(uri, "baseContentUri");
        Checks.checkNotNullParameter(httpClient, "okHttpClient");
        Checks.checkNotNullParameter(diskLruCacheLeaser, "diskLruCacheLeaser");
        Checks.checkNotNullParameter(disposer, "disposeOnClose");
        Checks.checkNotNullParameter(metricEventReporter, "operationalMetricEventReporter");
        Checks.checkNotNullParameter(metricEventReporter2, "businessMetricEventReporter");
        Checks.checkNotNullParameter(action, "networkTransportProvider");
        Checks.checkNotNullParameter(noNetworkTransformer, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(schedulersHolder, "schedulersProvider");
        Label label = new Label("LensesContentComponent.Module#lensUserGeneratedRemoteAssetResourceResolver");
        // The delegate gets a fixed label and the executors held by the shared SchedulersHolder.
        Scheduler loadingStateDelegate = new Scheduler(label, schedulersHolder.executors);
        CacheLeaser cacheLeaser = new CacheLeaser(diskLruCacheLeaser);
        BaseUri baseUri = new BaseUri(uri);
        RemoteAssetLoader remoteAssetLoader = new RemoteAssetLoader(httpClient, cacheLeaser, baseUri,
                loadingStateDelegate, action, noNetworkTransformer, 3904);
        // The request pairs the USER_GENERATED_ASSET type with both the operational and the
        // business reporters.
        AssetRequest assetRequest = new AssetRequest(AssetType.USER_GENERATED_ASSET, metricEventReporter,
                metricEventReporter2);
        // The listener subscribes to a Single of the finished loader and is then added to the
        // disposer from the dispose-on-close provider.
        Single single = Single.just(remoteAssetLoader);
        AssetListener assetListener = new AssetListener(assetRequest);
        single.subscribe(assetListener);
        disposer.add(assetListener);
        return remoteAssetLoader;
    }
}
