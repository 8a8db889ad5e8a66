package com.belrorix.camerakit.internal;

public final class Scheduler {
    public final TaskScheduler intervalScheduler;

    public Scheduler(TaskScheduler intervalScheduler) {
        this.intervalScheduler = intervalScheduler;
    }
}
