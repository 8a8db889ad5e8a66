/*
 * A TaskScheduler whose workers put tasks in a queue ordered by due time in nanoseconds, then by
 * creation order. advanceTimeBy pops and runs each task due by the target, moving the clock to
 * that task's due time first. Tasks scheduled during a run that fall due within the target also
 * run in the same call. Disposing a task or its worker stops the task from running when it falls
 * due.
 */
package com.belrorix.camerakit.internal;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

// Virtual time for tests: scheduled tasks run only when the clock is moved past their due time.
final class TestScheduler extends TaskScheduler {
    private final PriorityQueue<Task> queue = new PriorityQueue<>();
    /**
     * Current virtual time in nanoseconds.
     */
    private long now;
    private long sequence;

    private final class Task implements Comparable<Task>, Disposable {
        final long due;
        /**
         * Creation order breaks ties, so tasks due at the same time run in the order they were
         * scheduled.
         */
        final long order = sequence++;
        final Runnable run;
        final Worker worker;
        volatile boolean disposed;

        Task(long due, Runnable run, Worker worker) {
            this.due = due;
            this.run = run;
            this.worker = worker;
        }

        @Override
        public int compareTo(Task other) {
            return due != other.due ? Long.compare(due, other.due) : Long.compare(order, other.order);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private final class Worker extends SchedulerWorker {
        volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
            // A disposed worker queues nothing.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            // A zero delay is due now and runs on the next advanceTimeBy, even one by zero.
            Task scheduled = new Task(now + unit.toNanos(delay), task, this);
            queue.add(scheduled);
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    @Override
    public SchedulerWorker createWorker() {
        return new Worker();
    }

    void advanceTimeBy(long time, TimeUnit unit) {
        long target = now + unit.toNanos(time);
        // Peeks again after each run, so a task added by a running task with a due time within the
        // target also runs.
        while (!queue.isEmpty() && queue.peek().due <= target) {
            Task task = queue.poll();
            now = task.due;
            // Disposed tasks are dropped when they fall due, without running.
            if (!task.disposed && !task.worker.disposed) {
                task.run.run();
            }
        }
        // The clock ends at the target even when the queue empties earlier.
        now = target;
    }
}
