package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

// Receives bytes: write moves byteCount bytes out of source.
public interface Sink extends Closeable, Flushable {
    void write(long byteCount, Buffer source) throws IOException;

    Timeout timeout();
}
