/*
 * Builds a new default-kind NetworkClient on every get. The transformer and the scheduler holder
 * are resolved at call time. The channel provider itself is only wrapped in a CachingProvider and
 * is not resolved here. Schedulers are made from the holder's executors under a fresh Label.
 */
package com.belrorix.camerakit.internal;

public final class DefaultNetworkClientProvider implements Provider {
    public final Provider channelProvider;
    public final Provider transformerProvider;
    public final Provider schedulersProvider;

    public DefaultNetworkClientProvider(ChannelProvider channelProvider, Provider transformerProvider, Provider schedulersProvider) {
        this.channelProvider = channelProvider;
        this.transformerProvider = transformerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override // com.belrorix.camerakit.internal.Provider
    public final Object get() {
        Provider channel = this.channelProvider;
        NoNetworkTransformer noNetworkTransformer = (NoNetworkTransformer) this.transformerProvider.get();
        SchedulersHolder schedulersHolder = (SchedulersHolder) this.schedulersProvider.get();
        Checks.checkNotNullParameter(channel, "channel");
        Checks.checkNotNullParameter(noNetworkTransformer, "noNetworkTransformerProvider");
        Checks.checkNotNullParameter(schedulersHolder, "schedulersProvider");
        Label label = new Label("");
        DefaultQualifiedSchedulers schedulers = new DefaultQualifiedSchedulers(label, schedulersHolder.executors);
        // Passing the provider rather than the channel leaves the timing of the channel lookup to
        // NetworkClient and CachingProvider.
        return new NetworkClient(NetworkClientKind.DEFAULT_KIND, new CachingProvider(channel), schedulers, noNetworkTransformer);
    }
}
