package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Runs its tasks one at a time, in order; disposing it cancels those not yet run.
public abstract class SchedulerWorker implements Disposable {
    public abstract Disposable schedule(Runnable task, long delay, TimeUnit unit);

    public Disposable schedule(Runnable task) {
        return schedule(task, 0L, TimeUnit.NANOSECONDS);
    }
}
