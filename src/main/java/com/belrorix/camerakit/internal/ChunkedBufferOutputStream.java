/*
 * Output stream that collects written bytes in an ordered list of Buffer chunks, each with a fixed
 * capacity tracked by its remaining and written counts. Chunks are appended in write order, and
 * currentChunk is always the last one added.
 */
package com.belrorix.camerakit.internal;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedBufferOutputStream extends OutputStream {
    public BufferChunk currentChunk;
    public final ChunkedBufferSink owner;
    public final ArrayList chunks;

    public ChunkedBufferOutputStream(ChunkedBufferSink caller) {
        this.owner = caller;
        this.chunks = new ArrayList();
    }

    @java.lang.Override
    public final void write(int b) {
        BufferChunk chunk;
        chunk = this.currentChunk;
        // A missing or full chunk goes through the array path, which is the only place new chunks
        // are created.
        if (chunk == null || chunk.remaining <= 0) {
            write(new byte[]{(byte) b}, 0, 1);
            return;
        }
        chunk.buffer.writeByte((byte) b);
        chunk.remaining--;
        chunk.written++;
    }

    @java.lang.Override
    public final void write(byte[] b, int off, int len) {
        if (this.currentChunk == null) {
            Buffer buffer = new Buffer();
            this.owner.settings.getClass();
            // The first chunk's capacity is len clamped to 4096..1048576, so a 10-byte first write
            // reserves 4096, and even a 0-byte write creates a chunk.
            BufferChunk chunk = new BufferChunk(buffer, Math.min(1048576, Math.max(4096, len)));
            this.currentChunk = chunk;
            this.chunks.add(chunk);
        }
        while (len > 0) {
            BufferChunk current = this.currentChunk;
            int count = Math.min(len, current.remaining);
            if (count == 0) {
                // Current chunk is full: start a new one, growing with the data written so far
                Buffer buffer = new Buffer();
                // Example: a full 4096-byte chunk with 10 bytes pending gives max(10, 8192) =
                // 8192; a full 1048576-byte chunk asks for 2097152 but stays capped at 1048576.
                int capacity = Math.max(len, current.written * 2);
                this.owner.settings.getClass();
                BufferChunk next = new BufferChunk(buffer, Math.min(1048576, Math.max(4096, capacity)));
                this.currentChunk = next;
                this.chunks.add(next);
            } else {
                BufferChunk target = this.currentChunk;
                target.buffer.write(b, off, count);
                target.remaining -= count;
                target.written += count;
                off += count;
                len -= count;
            }
        }
    }
}
