/*
 * Bundles an input buffer and an output buffer with a closer object, and closes the connection
 * only through that closer.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class ConnectionStreams implements Closeable {

    public final InputBuffer source;
    public final OutputBuffer sink;
    public final StreamCloser closer;

    public ConnectionStreams(InputBuffer source, OutputBuffer sink, StreamCloser closer) {
        // Only source and sink are null-checked; closer is stored as given.
        this.closer = closer;
        Checks.checkNotNullParameter(source, "source");
        Checks.checkNotNullParameter(sink, "sink");
        this.source = source;
        this.sink = sink;
    }

    @Override
    public final void close() {
        // Close leaves everything to the closer, passing the fixed arguments true, true, null; the
        // buffers are not closed directly here.
        this.closer.complete(true, true, null);
    }
}
