package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.io.IOException;

// A source read through a buffer, so callers can require a number of bytes before reading them.
public final class BufferedSource {
    public final Source source;
    public final Buffer buffer = new Buffer();

    public BufferedSource(Source source) {
        this.source = source;
    }

    // Fills the buffer to at least byteCount bytes; fewer left in the source throws EOFException.
    public final void require(long byteCount) throws IOException {
        while (buffer.size < byteCount) {
            if (source.read(8192, buffer) == -1) {
                throw new EOFException();
            }
        }
    }

    public final long read(long byteCount, Buffer sink) throws IOException {
        if (buffer.size == 0 && source.read(8192, buffer) == -1) {
            return -1;
        }
        long count = Math.min(byteCount, buffer.size);
        sink.write(count, buffer);
        return count;
    }

    public final void skip(long byteCount) throws IOException {
        while (byteCount > 0) {
            if (buffer.size == 0 && source.read(8192, buffer) == -1) {
                throw new EOFException();
            }
            long count = Math.min(byteCount, buffer.size);
            buffer.skip(count);
            byteCount -= count;
        }
    }
}
