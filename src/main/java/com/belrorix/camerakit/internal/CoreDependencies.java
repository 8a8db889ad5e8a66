package com.belrorix.camerakit.internal;

import android.content.Context;

// What a lens core component takes from the lenses component.
public final class CoreDependencies {
    public final SchedulersHolder schedulersHolder;
    public final Context context;
    public final ConfigurationRepository configurationRepository;
    public final NetworkEnvironment networkEnvironment;

    public CoreDependencies(SchedulersHolder schedulersHolder, Context context,
            ConfigurationRepository configurationRepository, NetworkEnvironment networkEnvironment) {
        this.schedulersHolder = schedulersHolder;
        this.context = context;
        this.configurationRepository = configurationRepository;
        this.networkEnvironment = networkEnvironment;
    }
}
