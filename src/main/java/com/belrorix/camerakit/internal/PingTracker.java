/*
 * Records one ping's outcome and delivers it to callbacks, each run on its own executor. Callbacks
 * added before completion are queued in insertion order; the first notifySuccess or notifyFailure
 * marks completion, stores the duration or error, and dispatches the queue outside the lock. Later
 * notifications are ignored, and callbacks added after completion run at once with the stored
 * outcome.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingTracker {
    public static final Logger logger = Logger.getLogger(PingTracker.class.getName());
    public final long timeout;
    public final Stopwatch stopwatch;
    /**
     * Non-null only after a failure; addCallback uses it to choose a failed task over a succeeded
     * one.
     */
    public PingError result;
    public long durationNanos;
    public boolean completed;
    /**
     * Replaced with null at completion, so it is only read or written while completed is false.
     */
    public LinkedHashMap callbacks;

    public PingTracker(long timeout, Stopwatch stopwatch) {
        this.callbacks = new LinkedHashMap();
        this.timeout = timeout;
        this.stopwatch = stopwatch;
    }

    public final void addCallback(PingCallback callback, Executor executor) {
        Runnable runnable;

        synchronized (this) {
            // Checked and queued under the lock, so a concurrent notify either includes this
            // callback in its snapshot or this call sees completed and dispatches it directly.
            if (!this.completed) {
                // Adding the same callback twice replaces its executor, so it runs once, on the
                // last executor given.
                this.callbacks.put(callback, executor);
                return;
            } else {
                PingError result = this.result;
                if (result != null) {
                    runnable = new PingFailedTask(callback, result);
                } else {
                    long duration = this.durationNanos;
                    runnable = new PingSucceededTask(callback, duration);
                }
            }
        }
        // The task runs outside the lock; an executor that throws is only logged and the caller
        // does not see the error.
        try {
            executor.execute(runnable);
        } catch (Throwable th2) {
            logger.log(Level.SEVERE, "Failed to execute PingCallback", th2);
        }
    }

    public final void notifySuccess() {
        long elapsed;
        LinkedHashMap snapshot;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            Stopwatch watch = stopwatch;
            TimeUnit unit = TimeUnit.NANOSECONDS;
            // Converting nanoseconds to nanoseconds leaves the stopwatch value unchanged; it is
            // stored for callbacks added later.
            elapsed = durationNanos = unit.convert(watch.elapsedNanos(), unit);
            // The map is swapped out under the lock and iterated afterward, so executors run
            // without this lock held.
            snapshot = callbacks;
            callbacks = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            Executor value = (Executor) entry.getValue();
            PingCallback obj = (PingCallback) entry.getKey();
            PingSucceededTask task = new PingSucceededTask(obj, elapsed);
            try {
                value.execute(task);
            } catch (Throwable th2) {
                logger.log(Level.SEVERE, "Failed to execute PingCallback", th2);
            }
        }
    }

    public final void notifyFailure(final PingError result) {
        LinkedHashMap snapshot;
        synchronized (this) {
            if (completed) {
                return;
            }
            this.completed = true;
            this.result = result;
            snapshot = this.callbacks;
            this.callbacks = null;
        }

        // Each callback gets the same error on its own executor; one executor failing does not
        // stop the rest.
        for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
            PingCallback obj = (PingCallback) entry.getKey();
            Executor executor = (Executor) entry.getValue();
            PingFailedTask task = new PingFailedTask(obj, result);
            try {
                executor.execute(task);
            } catch (Throwable th2) {
                logger.log(Level.SEVERE, "Failed to execute PingCallback", th2);
            }
        }
    }
}
