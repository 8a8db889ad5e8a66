/*
 * Wraps a single task scheduler in one holder object.
 */
package com.belrorix.camerakit.internal;

public final class SchedulerBundle {
    public final TaskScheduler scheduler;

    public SchedulerBundle(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
