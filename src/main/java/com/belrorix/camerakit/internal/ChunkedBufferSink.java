package com.belrorix.camerakit.internal;

// Owner of chunked output streams; settings must be present before a chunk is made.
public final class ChunkedBufferSink {
    public final Object settings;

    public ChunkedBufferSink(Object settings) {
        this.settings = settings;
    }
}
