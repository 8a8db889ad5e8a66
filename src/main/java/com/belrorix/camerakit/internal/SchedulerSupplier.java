/*
 * Gives each worker its own one-thread scheduled executor from threadFactory, so one worker's
 * tasks run one at a time on that worker's thread. Each scheduled task's handle sits in the
 * worker's Disposer until the task has run. Disposing the worker disposes that set and shuts its
 * executor down.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// A scheduler whose workers each run on a single thread from the factory.
public abstract class SchedulerSupplier extends TaskScheduler {
    public final ThreadFactory threadFactory;

    public SchedulerSupplier(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public SchedulerWorker createWorker() {
        // One core thread per worker: workers never share a thread, and each new worker makes a
        // new executor.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, this.threadFactory);
        // Cancelled tasks are taken off the executor's queue at once, instead of staying there
        // until their delay ends.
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
            // A disposed worker schedules nothing and gives back the empty handle.
            if (this.tasks.isDisposed()) {
                return EmptyDisposable.INSTANCE;
            }
            // The handle once it is held, for the task to take off when it has run.
            AtomicReference<Disposable> held = new AtomicReference<>();
            Future<?> future = this.executor.schedule(() -> {
                try {
                    task.run();
                } finally {
                    // Whichever of the task and schedule finishes second takes the handle off. The
                    // task does it here if the handle was already held. Otherwise the null seen
                    // here makes the compareAndSet in schedule fail, and schedule takes it off.
                    Disposable ran = held.getAndSet(EmptyDisposable.INSTANCE);
                    if (ran != null) this.tasks.remove(ran);
                }
            }, delay, unit);
            Disposable handle = new Disposable() {
                @Override
                public void dispose() {
                    // With false, a task that is already running is not interrupted.
                    future.cancel(false);
                }

                @Override
                public boolean isDisposed() {
                    return future.isDone();
                }
            };
            // A task that has run already leaves its handle to be taken off here.
            if (this.tasks.add(handle) && !held.compareAndSet(null, handle)) this.tasks.remove(handle);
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
