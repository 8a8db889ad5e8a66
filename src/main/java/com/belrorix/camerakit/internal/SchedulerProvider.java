/*
 * Holds the task scheduler it is given as its computation scheduler.
 */
package com.belrorix.camerakit.internal;

public final class SchedulerProvider {
    public final TaskScheduler computation;

    public SchedulerProvider(TaskScheduler computation) {
        this.computation = computation;
    }
}
