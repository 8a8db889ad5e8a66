/*
 * Builds thread factories whose threads are daemons, so they do not keep the JVM running.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreadFactories {
    private DefaultThreadFactories() {}

    // Daemon threads for the session's own serial work.
    public static ThreadFactory create() {
        // Each factory has its own counter, so thread names start at CameraKitDefault-1 for every
        // factory.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, "CameraKitDefault-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
