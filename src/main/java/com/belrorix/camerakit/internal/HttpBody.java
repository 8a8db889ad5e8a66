package com.belrorix.camerakit.internal;

import java.io.IOException;

// The body of an HTTP response: its length, -1 when unknown, and its bytes.
public abstract class HttpBody {
    public abstract long contentLength();

    public abstract BufferedInput source();

    // The whole body, read to its end.
    public final byte[] bytes() throws IOException {
        return source().readByteArray();
    }
}
