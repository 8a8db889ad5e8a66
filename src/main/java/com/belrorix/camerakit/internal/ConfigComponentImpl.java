/*
 * Holds the provider of the session's camera configuration.
 */
package com.belrorix.camerakit.internal;

// Provides the session's camera configuration.
public final class ConfigComponentImpl implements ConfigComponent {
    /**
     * Stored only; nothing is obtained from it at construction.
     */
    public final Provider configProvider;

    public ConfigComponentImpl(Provider configProvider) {
        this.configProvider = configProvider;
    }
}
