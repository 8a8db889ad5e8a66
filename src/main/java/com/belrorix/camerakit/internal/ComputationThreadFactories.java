/*
 * Makes thread factories for computation work that name threads with a counter.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ComputationThreadFactories {
    private ComputationThreadFactories() {}

    // Daemon threads named for computation work.
    public static ThreadFactory create() {
        // Each factory counts separately, starting at 1.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, "CameraKitComputation-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        };
    }
}
