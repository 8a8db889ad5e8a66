package com.belrorix.camerakit.internal;

import android.content.Context;

// What a lens core component takes from the lenses component; nothing in this build reads it back.
public final class CoreDependencies {
    public CoreDependencies(SchedulersHolder schedulersHolder, Context context,
            ConfigurationRepository configurationRepository, NetworkEnvironment networkEnvironment) {
    }
}
