package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;

// Supplies bytes: read appends up to byteCount bytes to sink and returns how many, or -1 at the end.
public interface Source extends Closeable {
    long read(long byteCount, Buffer sink) throws IOException;

    Timeout timeout();
}
