/*
 * FrameWriter that forwards every call unchanged to a delegate. Before forwarding, it counts some
 * control frames in the AsyncSink's pendingBytes field: acknowledgement pings, stream resets and
 * settings acknowledgements. Data, headers, window updates, goaway, flush and close pass through
 * without touching the counter.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.List;

public final class ForwardingFrameWriter implements FrameWriter {
    public final AsyncSink asyncSink;
    public final FrameWriter delegate;

    public ForwardingFrameWriter(AsyncSink asyncSink, FrameWriter frameWriterImpl) {
        this.asyncSink = asyncSink;
        this.delegate = frameWriterImpl;
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void synReply(boolean outFinished, int streamId, List headerBlock) throws IOException {
        this.delegate.synReply(outFinished, streamId, headerBlock);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final int maxDataSize() {
        return this.delegate.maxDataSize();
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void sendSettings(Settings settings) throws IOException {
        this.delegate.sendSettings(settings);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void connectionPreface() throws IOException {
        this.delegate.connectionPreface();
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void ping(int payload1, int payload2, boolean ack) throws IOException {
        // Only acknowledgement pings are counted; a ping with ack false goes straight to the
        // delegate.
        if (ack) {
            this.asyncSink.pendingBytes++;
        }
        this.delegate.ping(payload1, payload2, ack);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        this.delegate.goAway(errorCode, debugData);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        // The counter is raised before the delegate call, so it has already grown if the delegate
        // throws IOException.
        this.asyncSink.pendingBytes++;
        this.delegate.rstStream(streamId, errorCode);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        this.delegate.windowUpdate(streamId, windowSizeIncrement);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void ackSettings(Settings settings) throws IOException {
        // Same order as rstStream: count first, then forward. A settings frame sent through
        // sendSettings is not counted.
        this.asyncSink.pendingBytes++;
        this.delegate.ackSettings(settings);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void sendData(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException {
        // The buffer and byteCount reach the delegate as they are; this wrapper does no splitting
        // against maxDataSize.
        this.delegate.sendData(outFinished, streamId, source, byteCount);
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override // com.belrorix.camerakit.internal.FrameWriter
    public final void close() throws IOException {
        this.delegate.close();
    }
}
