package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.ConfigurationProvider;

// Gives the native core the values of the configuration repository.
public final class ConfigurationProviderAdapter implements ConfigurationProvider {
    public final ConfigurationRepository configurationRepository;

    public ConfigurationProviderAdapter(ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }
}
