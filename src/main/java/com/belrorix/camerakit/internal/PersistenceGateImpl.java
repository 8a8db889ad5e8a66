package com.belrorix.camerakit.internal;

// Lets the lenses' persisted data be written while the app is in the background.
public final class PersistenceGateImpl {
    public final PersistenceRepository persistenceRepository;
    public final ConfigurationRepository configurationRepository;

    public PersistenceGateImpl(PersistenceRepository persistenceRepository, ConfigurationRepository configurationRepository) {
        this.persistenceRepository = persistenceRepository;
        this.configurationRepository = configurationRepository;
    }
}
