/*
 * On each get, pulls a persistence repository, options and an event stream from three providers
 * and passes them to LensesModule.persistenceCache.
 */
package com.belrorix.camerakit.internal;

public final class CameraSessionProvider implements Provider {
    public final Provider sourceProvider;
    public final Provider optionsProvider;
    public final Provider eventsProvider;

    /**
     * The constructor takes events first, unlike the field order; the InstanceProvider argument is
     * kept as a plain Provider.
     */
    public CameraSessionProvider(InstanceProvider eventsProvider, Provider sourceProvider, Provider optionsProvider) {
        this.sourceProvider = sourceProvider;
        this.optionsProvider = optionsProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final Object get() {
        return LensesModule.persistenceCache((PersistenceRepository)this.sourceProvider.get(), (ConfigurationRepository)this.optionsProvider.get(), (Observable2)this.eventsProvider.get());
    }
}
