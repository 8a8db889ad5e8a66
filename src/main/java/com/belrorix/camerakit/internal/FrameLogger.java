/*
 * Formats SETTINGS and GO_AWAY frames into FINE log lines on the logger named after Connection.
 * Each message is built only when that level is enabled.
 */
package com.belrorix.camerakit.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

// Logs HTTP/2 frames at FINE on the connection's logger.
public final class FrameLogger {
    public final Logger logger = Logger.getLogger(Connection.class.getName());
    public final Level level = Level.FINE;

    public final void log(Direction direction, Settings settings) {
        if (logger.isLoggable(level)) {
            logger.log(level, direction + " SETTINGS: ack=false settings=" + settings);
        }
    }

    public final void log(Direction direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {
        if (logger.isLoggable(level)) {
            // The debug data is shown both as its byte length and as UTF-8 text.
            logger.log(level, direction + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode
                    + " length=" + debugData.size() + " bytes=" + debugData.utf8());
        }
    }
}
