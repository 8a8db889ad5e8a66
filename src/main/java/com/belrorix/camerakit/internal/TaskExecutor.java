/*
 * Queues tasks under a lock and schedules a single drain loop on the wrapped executor when none is
 * pending. That loop runs queued tasks one by one until the queue is empty, so tasks never overlap
 * and keep their order. The draining thread is recorded so that checkInContext can tell whether
 * the caller is inside a task.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs tasks one at a time, in the order given, on the underlying executor.
public final class TaskExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * True from the moment a drain is scheduled until it finds the queue empty; it is read and
     * written only under the queue lock.
     */
    private boolean running;
    /**
     * It is volatile because checkInContext reads it from threads that do not hold the lock.
     */
    private volatile Thread drainingThread;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A drain is already scheduled or running and will take this task from the queue.
            if (running) {
                return;
            }
            running = true;
        }
        try {
            executor.execute(this::drain);
        } catch (RuntimeException e) {
            synchronized (queue) {
                queue.remove(task);
                running = false;
            }
            throw e;
        }
    }

    // Throws unless called from a task this executor is running.
    public final void checkInContext() {
        Preconditions.checkState("Not called from the TaskExecutor", Thread.currentThread() == drainingThread);
    }

    private void drain() {
        drainingThread = Thread.currentThread();
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
                if (task == null) {
                    drainingThread = null;
                    running = false;
                    return;
                }
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                java.util.logging.Logger.getLogger(TaskExecutor.class.getName())
                        .log(java.util.logging.Level.SEVERE, "Exception while executing runnable " + task, e);
            }
        }
    }
}
