package com.belrorix.camerakit.internal;

// Provides the session's SchedulersHolder over the executors its provider gives.
public final class SchedulersHolderProvider implements Provider {
    public final Provider executorsProvider;

    public SchedulersHolderProvider(Provider executorsProvider) {
        this.executorsProvider = executorsProvider;
    }

    @Override
    public Object get() {
        return new SchedulersHolder((ExecutorsHolder) ProvisionChecks.checkNotNull(this.executorsProvider.get()));
    }
}
