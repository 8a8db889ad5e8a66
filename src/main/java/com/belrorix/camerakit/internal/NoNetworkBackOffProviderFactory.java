/*
 * Provider that builds a new NoNetworkTransformer on each get call, around the NoNetworkBackOff it
 * takes from the injected provider.
 */
package com.belrorix.camerakit.internal;

public final class NoNetworkBackOffProviderFactory implements Provider {
    public final InstanceProvider backOffProvider;

    public NoNetworkBackOffProviderFactory(InstanceProvider noNetworkBackOffProvider) {
        this.backOffProvider = noNetworkBackOffProvider;
    }

    @Override
    public final Object get() {
        // The back-off is fetched on every call, not once at construction.
        NoNetworkBackOff backOff = (NoNetworkBackOff) this.backOffProvider.get();
        Checks.checkNotNullParameter(backOff, "noNetworkBackOffProvider");
        return new NoNetworkTransformer(backOff);
    }
}
