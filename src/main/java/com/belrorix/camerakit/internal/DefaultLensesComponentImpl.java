package com.belrorix.camerakit.internal;

import android.content.Context;

// The lenses component as built: what it takes from the camera kit component, its main lens
// repository, its configuration repository and its schedulers.
public final class DefaultLensesComponentImpl implements DefaultLensesComponent {
    public final ComponentDependencies dependencies;
    public final Provider lensRepository;
    public final Provider configurationRepository;
    private final SchedulersHolder schedulersHolder;

    public DefaultLensesComponentImpl(ComponentDependencies dependencies, Provider lensRepository,
            Provider configurationRepository, SchedulersHolder schedulersHolder) {
        this.dependencies = dependencies;
        this.lensRepository = lensRepository;
        this.configurationRepository = configurationRepository;
        this.schedulersHolder = schedulersHolder;
    }

    public SchedulersHolder schedulersHolder() {
        return schedulersHolder;
    }

    @Override
    public Object lensRepository() {
        return lensRepository.get();
    }

    @Override
    public Context context() {
        return dependencies.context;
    }

    @Override
    public Object schedulers() {
        return schedulersHolder;
    }
}
