/*
 * Closes an AsyncSink's delegate and then its socket. Each close has its own try, so a failure
 * closing the delegate does not stop the socket from closing. Any IOException is reported to the
 * sink's error handler rather than thrown.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

// Closes the async sink's delegate and socket, reporting what fails.
public final class CloseTask implements Runnable {
    public final AsyncSink sink;

    public CloseTask(AsyncSink sink) {
        this.sink = sink;
    }

    @Override
    public final void run() {
        try {
            // A null delegate or socket is skipped.
            if (sink.delegate != null) {
                sink.delegate.close();
            }
        } catch (IOException e) {
            sink.errorHandler.report(e);
        }
        try {
            if (sink.socket != null) {
                sink.socket.close();
            }
        } catch (IOException e) {
            sink.errorHandler.report(e);
        }
    }
}
