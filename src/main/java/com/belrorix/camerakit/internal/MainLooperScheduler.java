/*
 * Runs tasks on the main thread through its Looper: each worker posts to one Handler, so tasks run
 * in the order they are due (tasks due at once in the order scheduled). Disposing a task removes it
 * from the queue; disposing a worker removes all of its tasks not yet run.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class MainLooperScheduler extends TaskScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public SchedulerWorker createWorker() {
        return new SchedulerWorker() {
            // Each worker posts with its own token, so dispose removes only this worker's tasks.
            private final Object token = new Object();
            private volatile boolean disposed;

            @Override
            public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
                Checks.checkNotNullParameter(task, "task");
                if (disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                // A runnable of its own, so removing it cannot remove another post of the same task.
                Runnable run = task::run;
                handler.postAtTime(run, token, SystemClock.uptimeMillis() + unit.toMillis(delay));
                return new Disposable() {
                    private volatile boolean cancelled;

                    @Override
                    public void dispose() {
                        cancelled = true;
                        handler.removeCallbacks(run, token);
                    }

                    @Override
                    public boolean isDisposed() {
                        return cancelled;
                    }
                };
            }

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacksAndMessages(token);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
