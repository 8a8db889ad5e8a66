/*
 * HTTP body that reports a length fixed at construction and returns the same buffered input it was
 * given on every source call.
 */
package com.belrorix.camerakit.internal;

public final class StreamBody extends HttpBody {
    public final long length;

    public final RealBufferedInput body;

    public StreamBody(long length, RealBufferedInput body) {
        this.length = length;
        this.body = body;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final BufferedInput source() {
        return this.body;
    }
}
