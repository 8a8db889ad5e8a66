/*
 * Makes named daemon threads with a fixed priority. A shared atomic counter numbers them.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Makes daemon threads named "name-1", "name-2", ... with the given priority.
public final class ThreadFactoryImpl implements ThreadFactory {
    private final String name;
    private final int priority;
    /**
     * Since the counter uses incrementAndGet, numbering starts at 1; concurrent calls still get
     * distinct numbers.
     */
    private final AtomicInteger count = new AtomicInteger();

    public ThreadFactoryImpl(String name, int priority) {
        Checks.checkNotNullParameter(name, "name");
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        thread.setPriority(priority);
        return thread;
    }
}
