package com.belrorix.camerakit.internal;

// Makes the lens repository of a group, publishing on the configured schedulers.
public final class StoreProvider implements Provider {
    public final Provider configProvider;
    public final Provider groupIdProvider;

    public StoreProvider(Provider configProvider, Provider groupIdProvider) {
        this.configProvider = configProvider;
        this.groupIdProvider = groupIdProvider;
    }

    @Override
    public Object get() {
        return new LensRepositoryImpl((String) this.groupIdProvider.get(),
                ((ModuleConfig) this.configProvider.get()).schedulers);
    }
}
