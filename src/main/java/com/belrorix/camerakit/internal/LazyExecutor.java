/*
 * Runs commands on an executor that it acquires from a ValueHolder2 the first time execute is
 * called. release hands that executor back and clears it, so the next execute acquires a new one.
 * Both methods synchronize on this object.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;

public final class LazyExecutor implements Executor {
    public Executor executor;
    public final ValueHolder2 executorProvider;

    public LazyExecutor(ValueHolder2 executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final void execute(Runnable command) {
        Executor current;
        synchronized (this) {
            if (executor == null) {
                Executor created = (Executor) executorProvider.acquire();
                Executor previous = executor;
                if (created == null) {
                    // A null result from acquire throws NullPointerException and leaves executor
                    // unset, so the next call tries again.
                    throw new NullPointerException(MessageTemplate.formatStatic("%s.getObject()", new Object[]{previous}));
                }
                executor = created;
            }
            current = executor;
        }
        // The command is dispatched outside the lock, so a slow execute call does not block other
        // callers or release.
        current.execute(command);
    }

    public final synchronized void release() {
        Executor current = executor;
        if (current != null) {
            executorProvider.release(current);
            executor = null;
        }
    }
}
