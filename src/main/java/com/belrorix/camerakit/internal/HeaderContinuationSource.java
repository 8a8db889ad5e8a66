/*
 * Source that reads one HTTP/2 header block spanning several frames as a single byte stream. Each
 * read returns bytes of the current frame's payload; when none remain it skips that frame's
 * padding, ends the stream if END_HEADERS was set, or else reads the next 9-byte frame header and
 * requires a CONTINUATION frame on the same stream. The public fields carry the current frame's
 * state between calls.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class HeaderContinuationSource implements Source {
    public final BufferedSource $source;
    /**
     * Payload bytes of the current frame not yet returned to callers.
     */
    public int left;
    public byte flags;
    public int length;
    public int streamId;
    /**
     * Pad bytes trailing the current frame, skipped once its payload is drained.
     */
    public short padding;

    public HeaderContinuationSource(BufferedSource source) {
        this.$source = source;
    }

    @Override
    public final Timeout timeout() {
        return this.$source.source.timeout();
    }

    /**
     * Does nothing, so the underlying source stays open.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        while (true) {
            try {
                if (this.left != 0) {
                    // Reads at most the smaller of the request and the remaining payload so a read
                    // never runs into the next frame header; byteCount 8192 with left 100 reads at
                    // most 100.
                    long read = this.$source.read(Math.min(byteCount, (long) this.left), sink);
                    if (read == -1) {
                        return -1;
                    } else {
                        this.left = (int) (((long) this.left) - read);
                        return read;
                    }
                } else {
                    // Padding belongs to the frame just finished, so it is skipped before looking
                    // at flags or the next header.
                    this.$source.skip((long) this.padding);
                    this.padding = 0;
                    // Flag 0x4 is END_HEADERS, meaning the block is complete, so the stream
                    // reports end of input.
                    if ((this.flags & 4) != 0) {
                        return -1;
                    }
                    int previousStreamId = this.streamId;
                    BufferedSource source = this.$source;
                    Logger logger = Http2Reader.logger;
                    // frame length is a 24-bit big-endian value
                    source.require(1);
                    // Three bytes combine big-endian: 0x00, 0x01, 0x02 give 0x000102 = 258, which
                    // becomes both length and left.
                    int b0 = (source.buffer.readByte() & 0xFF) << 16;
                    source.require(1);
                    int b1 = b0 | (source.buffer.readByte() & 0xFF) << 8;
                    source.require(1);
                    this.length = this.left = source.buffer.readByte() & 0xFF | b1;
                    BufferedSource source2 = this.$source;
                    source2.require(1);
                    byte type = (byte) (source2.buffer.readByte() & 0xFF);
                    BufferedSource source3 = this.$source;
                    source3.require(1);
                    this.flags = (byte) (source3.buffer.readByte() & 0xFF);
                    Logger logger2 = Http2Reader.logger;
                    if (logger2.isLoggable(Level.FINE)) {
                        logger2.fine(Http2Frames.frameLog(true, this.streamId, this.length, type, this.flags));
                    }
                    BufferedSource source4 = this.$source;
                    source4.require(4);
                    // The reserved top bit of the stream id is masked off.
                    this.streamId = 2147483647 & source4.buffer.readInt();
                    // Only a CONTINUATION frame (type 9) on the same stream may follow a header
                    // frame; anything else is rejected as a protocol error.
                    if (type != 9) {
                        throw new IOException((type + " != TYPE_CONTINUATION"));
                    } else if (this.streamId != previousStreamId) {
                        throw new IOException("TYPE_CONTINUATION streamId changed");
                    }
                }
            } catch (Throwable th) {
                // Rethrows the original throwable, including a checked IOException, unchanged
                // through the unchecked signature.
                throw rethrow(th);
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
