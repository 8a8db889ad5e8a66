package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;

// The schedulers one part of the session runs on. Made over the session's executors, it is named
// by its label: executor runs its tasks on the computation pool, viewScheduler on the main thread.
public final class Scheduler implements SchedulerContext, QualifiedSchedulers {
    public final TaskScheduler intervalScheduler;
    public final Label label;
    public final TaskScheduler executor;
    public final TaskScheduler viewScheduler;

    public Scheduler(TaskScheduler intervalScheduler) {
        this.intervalScheduler = intervalScheduler;
        this.label = null;
        this.executor = intervalScheduler;
        this.viewScheduler = null;
    }

    public Scheduler(Label label, ExecutorsHolder executors) {
        Checks.checkNotNullParameter(label, "label");
        Checks.checkNotNullParameter(executors, "executors");
        this.label = label;
        this.executor = new SerialScheduler((ScheduledExecutorService) executors.computationExecutor.getValue());
        this.intervalScheduler = this.executor;
        this.viewScheduler = new MainLooperScheduler();
    }
}
