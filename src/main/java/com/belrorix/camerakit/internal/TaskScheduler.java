package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Runs tasks, now or after a delay, through workers it creates.
public abstract class TaskScheduler {
    public abstract SchedulerWorker createWorker();

    // Work that runs task here once subscribed to, and then completes.
    public ObservableFactory submit(Runnable task) {
        return ObservableFactory.fromRunnable(task).subscribeOn(this);
    }

    public Disposable schedule(Runnable task) {
        return schedule(task, 0L, TimeUnit.NANOSECONDS);
    }

    // A worker is created for the one task and disposed once it has run.
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        SchedulerWorker worker = createWorker();
        Disposable scheduled = worker.schedule(() -> {
            try {
                task.run();
            } finally {
                worker.dispose();
            }
        }, delay, unit);
        return new Disposable() {
            @Override
            public void dispose() {
                scheduled.dispose();
                worker.dispose();
            }

            @Override
            public boolean isDisposed() {
                return worker.isDisposed();
            }
        };
    }
}
