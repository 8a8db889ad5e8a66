package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.profiling.Profiler;

// Profiling settings an extension may change while they are offered; profiling is off unless enabled.
public final class ProfilerConfigurationImpl implements Profiler.Configuration {
    public volatile boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }
}
