package com.belrorix.camerakit.internal;

// The body of an HTTP response: its length, -1 when unknown, and its bytes.
public abstract class HttpBody {
    public abstract long contentLength();

    public abstract BufferedInput source();
}
