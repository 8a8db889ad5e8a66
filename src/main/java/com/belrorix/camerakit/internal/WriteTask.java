/*
 * Takes the sink's buffered bytes into a local buffer under the sink's lock, then writes them to
 * the delegate outside the lock.
 */
package com.belrorix.camerakit.internal;

// Hands what the async sink has buffered to its delegate.
public final class WriteTask implements Runnable {
    public final AsyncSink sink;

    public WriteTask(AsyncSink sink) {
        this.sink = sink;
    }

    @Override
    public final void run() {
        Buffer pending = new Buffer();
        int written;
        synchronized (sink.lock) {
            pending.write(sink.buffer.size, sink.buffer);
            sink.writeScheduled = false;
            written = sink.totalBytes;
        }
        try {
            if (sink.delegate == null) {
                throw new java.io.IOException("Unable to perform write due to unavailable sink.");
            }
            sink.delegate.write(pending.size, pending);
            synchronized (sink.lock) {
                // Only the count read under the lock is subtracted, and only after the write
                // succeeds.
                sink.totalBytes -= written;
            }
        } catch (Exception e) {
            sink.errorHandler.report(e);
        }
    }
}
