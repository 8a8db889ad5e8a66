/*
 * An exclusive hold on an object queue: the queue, the count of entries written through it, and
 * the Closeable that gives the hold up.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueLease implements Closeable {
    public final ObjectQueue queue;
    public final AtomicLong counter;
    private final Closeable release;

    public QueueLease(ObjectQueue queue, AtomicLong counter, Closeable release) {
        this.queue = queue;
        this.counter = counter;
        this.release = release;
    }

    @Override
    public void close() throws IOException {
        release.close();
    }
}
