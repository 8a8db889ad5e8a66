package com.belrorix.camerakit.internal;

// Makes the adjustments service over the controller, the lens repository, the schedulers, the context and the registry.
public final class ServiceFactory implements Provider {
    public final Provider controller;
    public final Provider repository;
    public final SchedulerDependency scheduler;
    public final ContextDependency context;
    public final Provider registry;

    public ServiceFactory(Provider controller, Provider repository, SchedulerDependency scheduler, ContextDependency context, Provider registry) {
        this.controller = controller;
        this.repository = repository;
        this.scheduler = scheduler;
        this.context = context;
        this.registry = registry;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The lens adjustments service is not part of this build");
    }
}
