package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.ConfigurationProvider;

// The native core's configuration provider over the configuration repository; the core stand-in
// asks it for no values.
public final class ConfigurationProviderAdapter implements ConfigurationProvider {
    public ConfigurationProviderAdapter(ConfigurationRepository configurationRepository) {
    }
}
