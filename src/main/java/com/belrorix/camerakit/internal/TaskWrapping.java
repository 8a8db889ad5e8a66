/*
 * Ties a scheduled task to the slot holding its handle: the wrapped task does nothing once the slot
 * is disposed, and clears the slot after it has run.
 */
package com.belrorix.camerakit.internal;

public final class TaskWrapping {
    private TaskWrapping() {}

    public static Runnable wrap(Runnable task, Throwable scheduleError, DisposableSlot slot) {
        Checks.checkNotNullParameter(task, "runnable");
        return () -> {
            if (slot.get() == DisposableHelper2.DISPOSED) {
                return;
            }
            try {
                task.run();
            } finally {
                DisposableHelper2.replace(slot, null);
            }
        };
    }

    // When scheduling failed, the slot is disposed so the task never runs.
    public static void finish(Throwable scheduleError, DisposableSlot slot) {
        if (scheduleError != null) {
            DisposableHelper2.dispose(slot);
        }
    }
}
