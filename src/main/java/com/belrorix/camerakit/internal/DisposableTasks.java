/*
 * Tracks scheduled work in a Disposer: a task stays in it while pending and leaves it once run.
 */
package com.belrorix.camerakit.internal;

public final class DisposableTasks {
    private DisposableTasks() {
    }

    /** Runs [work], then drops [task] from [tasks]; a task disposed first does not run. */
    public static Runnable wrapTask(Runnable work, Disposer tasks, AtomicDisposable task) {
        return () -> {
            if (task.isDisposed()) {
                return;
            }
            try {
                work.run();
            } finally {
                if (tasks != null) {
                    tasks.remove(task);
                }
            }
        };
    }

    /** Drops [task] from [tasks] if it is already done with. */
    public static void cleanUp(Disposer tasks, AtomicDisposable task) {
        if (tasks != null && task.isDisposed()) {
            tasks.remove(task);
        }
    }
}
