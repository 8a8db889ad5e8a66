package com.belrorix.camerakit.internal;

// The schedulers one part of the SDK works on, under a label naming that part.
public final class Scheduler implements QualifiedSchedulers {
    public final TaskScheduler intervalScheduler;
    public final Label label;
    public final TaskScheduler main;
    public final TaskScheduler io;
    public final TaskScheduler computation;

    public Scheduler(TaskScheduler intervalScheduler) {
        this.intervalScheduler = intervalScheduler;
        this.label = null;
        this.main = intervalScheduler;
        this.io = intervalScheduler;
        this.computation = intervalScheduler;
    }

    public Scheduler(Label label, Schedulers schedulers) {
        this.label = label;
        this.main = schedulers.main;
        this.io = schedulers.io;
        this.computation = schedulers.computation;
        this.intervalScheduler = schedulers.computation;
    }
}
