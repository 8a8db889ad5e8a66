package com.belrorix.camerakit.internal;

// One chunk of a chunked output stream: its bytes, the room left and the count written.
public final class BufferChunk {
    public final Buffer buffer;
    public int remaining;
    public int written;

    public BufferChunk(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.remaining = capacity;
    }
}
