/*
 * Runs every task on the given executor; on a single-thread executor tasks run one at a time in the
 * order they are due (tasks due at once in the order scheduled). The executor belongs to the caller.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SerialScheduler extends TaskScheduler {
    private final ScheduledExecutorService executor;

    public SerialScheduler(ScheduledExecutorService executor) {
        Checks.checkNotNullParameter(executor, "executor");
        this.executor = executor;
    }

    @Override
    public SchedulerWorker createWorker() {
        return new SchedulerWorker() {
            private final Disposer tasks = new Disposer();

            @Override
            public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
                if (tasks.isDisposed()) {
                    return EmptyDisposable.INSTANCE;
                }
                Future<?> future;
                try {
                    future = executor.schedule(task, delay, unit);
                } catch (RejectedExecutionException shutDown) {
                    return EmptyDisposable.INSTANCE;
                }
                Disposable handle = new Disposable() {
                    @Override
                    public void dispose() {
                        future.cancel(false);
                    }

                    @Override
                    public boolean isDisposed() {
                        return future.isDone();
                    }
                };
                tasks.add(handle);
                return handle;
            }

            @Override
            public void dispose() {
                tasks.dispose();
            }

            @Override
            public boolean isDisposed() {
                return tasks.isDisposed();
            }
        };
    }
}
