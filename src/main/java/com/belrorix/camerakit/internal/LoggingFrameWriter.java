/*
 * Wraps another FrameWriter so that outgoing frames are logged and I/O failures are routed to the
 * connection. Most frame methods first log an OUTBOUND description through FrameLogger and then
 * call the same method on the delegate. An IOException from the delegate goes to
 * Connection.handleIoException instead of propagating. close instead logs its own failure, and
 * maxDataSize passes straight through.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingFrameWriter implements FrameWriter {
    /**
     * Static logger named after Connection, used only by close; frame logging goes through
     * frameLogger instead.
     */
    public static final Logger logger = Logger.getLogger(Connection.class.getName());
    /**
     * Declared as ErrorHandler, but every catch casts it back to Connection; the constructor's
     * Connection parameter type is what keeps those casts valid.
     */
    public final ErrorHandler errorHandler;
    public final FrameWriter delegate;
    public final FrameLogger frameLogger;

    public LoggingFrameWriter(Connection errorHandler, ForwardingFrameWriter writer) {
        Level level = Level.FINE;
        this.frameLogger = new FrameLogger();
        this.errorHandler = errorHandler;
        this.delegate = writer;
    }

    @Override
    public final void ackSettings(Settings settings) {
        Direction direction = Direction.OUTBOUND;
        FrameLogger frameLogger = this.frameLogger;
        // Checking isLoggable first avoids building the message string when the level is disabled.
        if (frameLogger.logger.isLoggable(frameLogger.level)) {
            frameLogger.logger.log(frameLogger.level, direction + " SETTINGS: ack=true");
        }

        try {
            this.delegate.ackSettings(settings);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void sendSettings(Settings settings) {
        // Unlike the inline checks in the other methods, this hands the settings to
        // FrameLogger.log without testing the level here.
        this.frameLogger.log(Direction.OUTBOUND, settings);
        try {
            this.delegate.sendSettings(settings);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void close() {
        try {
            this.delegate.close();
        } catch (IOException e) {
            // A plain IOException is logged at FINE, while any subclass of it is logged at INFO,
            // so only subclasses show at the more visible level.
            logger.log(e.getClass().equals(IOException.class) ? Level.FINE : Level.INFO, "Failed closing connection", e);
        }
    }

    @Override
    public final void connectionPreface() {
        try {
            this.delegate.connectionPreface();
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void flush() {
        try {
            this.delegate.flush();
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final int maxDataSize() {
        // No I/O is done here, so there is no try/catch; the delegate's value is returned as is.
        return this.delegate.maxDataSize();
    }

    @Override
    public final void synReply(boolean outFinished, int streamId, List headerBlock) {
        try {
            this.delegate.synReply(outFinished, streamId, headerBlock);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void rstStream(int streamId, ErrorCode code) {
        Direction direction = Direction.OUTBOUND;
        FrameLogger frameLogger = this.frameLogger;
        if (frameLogger.logger.isLoggable(frameLogger.level)) {
            frameLogger.logger.log(frameLogger.level, direction + " RST_STREAM: streamId=" + streamId + " errorCode=" + code);
        }

        try {
            this.delegate.rstStream(streamId, code);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void sendData(boolean outFinished, int streamId, Buffer source, int byteCount) {
        Direction direction = Direction.OUTBOUND;
        FrameLogger frameLogger = this.frameLogger;
        String str;
        if (frameLogger.logger.isLoggable(frameLogger.level)) {
            Logger log = frameLogger.logger;
            Level level = frameLogger.level;

            StringBuilder sb = new StringBuilder();
            sb = sb.append(direction + " DATA: streamId=");
            sb = sb.append(streamId);
            sb = sb.append(" endStream=");
            sb = sb.append(outFinished);
            sb = sb.append(" length=");
            sb = sb.append(byteCount);
            sb = sb.append(" bytes=");

            // At most 64 bytes of the payload are logged
            long size = source.size;
            // The cut is based on source.size rather than byteCount. For example, a 100-byte
            // buffer logs its first 64 bytes as UTF-8 plus "...", while a 40-byte buffer logs all
            // 40.
            if (size <= 64) {
                if (size > Integer.MAX_VALUE) {
                    throw new IllegalStateException(("size > Int.MAX_VALUE: " + source.size).toString());
                }
                str = source.snapshot((int) size).utf8();
            } else {
                str = source.snapshot((int) Math.min(size, 64L)).utf8() + "...";
            }

            sb = sb.append(str);
            str = sb.toString();

            log.log(level, str);
        }
        try {
            this.delegate.sendData(outFinished, streamId, source, byteCount);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void ping(int payload1, int payload2, boolean ack) {
        if (ack) {
            Direction direction = Direction.OUTBOUND;
            // Packs the two ints into one long: payload1 fills the high 32 bits, and payload2,
            // masked to stop sign extension, fills the low 32. For example, payload1 = 1 and
            // payload2 = -1 give 0x1FFFFFFFF = 8589934591.
            long payload = ((long) payload1 << 32) | (payload2 & 0x00000000ffffffffL);
            FrameLogger frameLogger = this.frameLogger;
            if (frameLogger.logger.isLoggable(frameLogger.level)) {
                frameLogger.logger.log(frameLogger.level, direction + " PING: ack=true bytes=" + payload);
            }
        } else {
            Direction direction = Direction.OUTBOUND;
            long payload = ((long) payload1 << 32) | (payload2 & 0x00000000ffffffffL);
            FrameLogger frameLogger = this.frameLogger;
            if (frameLogger.logger.isLoggable(frameLogger.level)) {
                frameLogger.logger.log(frameLogger.level, direction + " PING: ack=false bytes=" + payload);
            }
        }

        try {
            this.delegate.ping(payload1, payload2, ack);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void goAway(ErrorCode errorCode, byte[] debugData) {
        ByteString emptyBytes = ByteString.EMPTY;
        // Logged with stream id 0 and the debug bytes wrapped as a ByteString.
        this.frameLogger.log(Direction.OUTBOUND, 0, errorCode, ByteStringFactory.of(debugData));
        try {
            this.delegate.goAway(errorCode, debugData);
            // Flushes right after goAway so the frame is pushed out at once; an IOException from
            // either call goes to the handler.
            this.delegate.flush();
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }

    @Override
    public final void windowUpdate(int streamId, long windowSizeIncrement) {
        Direction direction = Direction.OUTBOUND;
        FrameLogger frameLogger = this.frameLogger;
        if (frameLogger.logger.isLoggable(frameLogger.level)) {
            frameLogger.logger.log(frameLogger.level, direction + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }

        try {
            this.delegate.windowUpdate(streamId, windowSizeIncrement);
        } catch (IOException e) {
            ((Connection) this.errorHandler).handleIoException(e);
        }
    }
}
