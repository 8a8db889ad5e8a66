/*
 * Sends HTTP/2 frames on a connection. Every write can fail with IOException, and close comes from
 * Closeable.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

// Writes HTTP/2 frames.
public interface FrameWriter extends Closeable {
    void connectionPreface() throws IOException;

    void ackSettings(Settings settings) throws IOException;

    void sendSettings(Settings settings) throws IOException;

    void synReply(boolean outFinished, int streamId, List headerBlock) throws IOException;

    /**
     * Writes byteCount bytes from source on streamId. outFinished ends the stream from this side.
     */
    void sendData(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    /**
     * The two 32-bit halves make up the 8-byte PING payload, and ack marks a reply.
     */
    void ping(int payload1, int payload2, boolean ack) throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void flush() throws IOException;

    int maxDataSize();
}
