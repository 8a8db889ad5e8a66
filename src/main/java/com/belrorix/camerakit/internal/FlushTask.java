/*
 * Moves everything the sink has buffered into a local buffer under the sink's lock, then writes
 * and flushes it with the lock released.
 */
package com.belrorix.camerakit.internal;

// Writes what the async sink has buffered to its delegate, then flushes the delegate.
public final class FlushTask implements Runnable {
    public final AsyncSink sink;

    public FlushTask(AsyncSink sink) {
        this.sink = sink;
    }

    @Override
    public final void run() {
        Buffer pending = new Buffer();
        synchronized (sink.lock) {
            pending.write(sink.buffer.size, sink.buffer);
            // Reset together with draining the buffer under one lock, so the flag and the buffer
            // stay in step.
            sink.flushScheduled = false;
        }
        try {
            if (sink.delegate == null) {
                throw new java.io.IOException("Unable to perform flush due to unavailable sink.");
            }
            sink.delegate.write(pending.size, pending);
            sink.delegate.flush();
        } catch (Exception e) {
            // Failures, including a missing delegate, go to the error handler instead of escaping
            // run.
            sink.errorHandler.report(e);
        }
    }
}
