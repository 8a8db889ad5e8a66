/*
 * Only holds the worker it was built with.
 */
package com.belrorix.camerakit.internal;

public final class WorkerScheduler {
    public final SchedulerWorker worker;

    public WorkerScheduler(SchedulerWorker worker) {
        this.worker = worker;
    }
}
