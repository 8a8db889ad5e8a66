package com.belrorix.camerakit.internal;

// Builds a component, after being told the worker it runs on.
public interface ComponentFactory {
    ComponentFactory withWorker(SchedulerWorker worker);

    Object build();
}
