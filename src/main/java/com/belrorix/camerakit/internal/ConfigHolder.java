/*
 * Holds one ConfigSource, fixed at construction.
 */
package com.belrorix.camerakit.internal;

public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource configSource) {
        this.config = configSource;
    }
}
