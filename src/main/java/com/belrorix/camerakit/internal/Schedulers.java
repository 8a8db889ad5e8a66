package com.belrorix.camerakit.internal;

// The main-thread, io and computation schedulers of one camera kit instance.
public final class Schedulers {
    public static final Scheduler DEFAULT = new Scheduler(new IoSchedulerSupplier());

    public final TaskScheduler main;
    public final TaskScheduler io;
    public final TaskScheduler computation;

    public Schedulers(TaskScheduler main, TaskScheduler io, TaskScheduler computation) {
        this.main = main;
        this.io = io;
        this.computation = computation;
    }
}
