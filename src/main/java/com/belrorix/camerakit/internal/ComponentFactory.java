package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;

// Builds a component, after being told the worker it runs on.
public interface ComponentFactory {
    ComponentFactory withWorker(SchedulerWorker worker);

    Object build();

    // The session's on-demand components: the factories of both maps by their scope's key, built
    // on a worker of the session's computation scheduler.
    static ActivationComponent create(Map processors, Map evaluators, SchedulersHolder schedulers) {
        Map factories = new LinkedHashMap(processors);
        factories.putAll(evaluators);
        return new ActivationComponent(factories, new WorkerScheduler(
                new Scheduler(new Label("ComponentFactory"), schedulers.executors).executor.createWorker()));
    }
}
