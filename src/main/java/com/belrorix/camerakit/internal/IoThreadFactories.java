/*
 * Supplies thread factories for I/O work.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class IoThreadFactories {
    private IoThreadFactories() {}

    // Daemon threads named for blocking I/O work.
    public static ThreadFactory create() {
        // Each factory has its own counter, so every factory names its threads CameraKitIo-1,
        // CameraKitIo-2 and so on.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, "CameraKitIo-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM running once other threads end.
            thread.setDaemon(true);
            return thread;
        };
    }
}
