/*
 * Runs every task on the given executor, one at a time in the order they are due (tasks due at once
 * in the order scheduled), also when the executor is a pool. The executor belongs to the caller.
 */
package com.belrorix.camerakit.internal;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialScheduler extends TaskScheduler {
    private final ScheduledExecutorService executor;
    /** The tasks that are due, in the order they fell due. */
    private final Queue<Runnable> due = new ConcurrentLinkedQueue<>();
    /** How many due tasks have not run yet; the one that makes it non-zero starts running them. */
    private final AtomicInteger waiting = new AtomicInteger();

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
                // Set once the task runs or is disposed of.
                AtomicBoolean done = new AtomicBoolean();
                // The handle once it is held, for the task to take off when it has run.
                AtomicReference<Disposable> held = new AtomicReference<>();
                Runnable once = () -> {
                    if (!done.compareAndSet(false, true)) return;
                    try {
                        task.run();
                    } finally {
                        Disposable ran = held.getAndSet(EmptyDisposable.INSTANCE);
                        if (ran != null) tasks.remove(ran);
                    }
                };
                Future<?> future = null;
                try {
                    if (delay > 0) future = executor.schedule(() -> fallDue(once), delay, unit);
                    else fallDue(once);
                } catch (RejectedExecutionException shutDown) {
                    return EmptyDisposable.INSTANCE;
                }
                Future<?> timer = future;
                Disposable handle = new Disposable() {
                    @Override
                    public void dispose() {
                        done.set(true);
                        if (timer != null) timer.cancel(false);
                    }

                    @Override
                    public boolean isDisposed() {
                        return done.get();
                    }
                };
                // A task that has run already leaves its handle to be taken off here.
                if (tasks.add(handle) && !held.compareAndSet(null, handle)) tasks.remove(handle);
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

    /** Queues [task] behind the tasks already due; the first of them starts running them on the executor. */
    private void fallDue(Runnable task) {
        due.add(task);
        if (waiting.getAndIncrement() == 0) executor.execute(this::runDue);
    }

    /** Runs the due tasks one after another until none is left; a task's failure goes no further, as in a future. */
    private void runDue() {
        do {
            try {
                due.poll().run();
            } catch (Throwable failure) {
                // Dropped, as a scheduled future's task failure is.
            }
        } while (waiting.decrementAndGet() != 0);
    }
}
