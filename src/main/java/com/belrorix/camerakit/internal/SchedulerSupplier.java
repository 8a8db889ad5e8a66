package com.belrorix.camerakit.internal;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

// A scheduler whose workers each run on a single thread from the factory.
public abstract class SchedulerSupplier extends TaskScheduler {
    public final ThreadFactory threadFactory;

    public SchedulerSupplier(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public SchedulerWorker createWorker() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, this.threadFactory);
        executor.setRemoveOnCancelPolicy(true);
        return new ExecutorWorker(executor);
    }

    static final class ExecutorWorker extends SchedulerWorker {
        final ScheduledExecutorService executor;
        final Disposer tasks = new Disposer();

        ExecutorWorker(ScheduledExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
            if (this.tasks.isDisposed()) {
                return EmptyDisposable.INSTANCE;
            }
            Future<?> future = this.executor.schedule(task, delay, unit);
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
            this.tasks.add(handle);
            return handle;
        }

        @Override
        public void dispose() {
            this.tasks.dispose();
            this.executor.shutdown();
        }

        @Override
        public boolean isDisposed() {
            return this.tasks.isDisposed();
        }
    }
}
