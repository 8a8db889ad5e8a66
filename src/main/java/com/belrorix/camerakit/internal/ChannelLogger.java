/*
 * Writes channel log lines through java.util.logging, mapping the SDK's LogLevel to a JDK Level
 * and prefixing each line with the channel name in brackets.
 */
package com.belrorix.camerakit.internal;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

// Logs a channel's events under its name; the message is a MessageFormat pattern over the arguments.
public final class ChannelLogger {
    public final Logger logger;
    public final String channelName;

    public ChannelLogger(String channelName) {
        this.channelName = channelName;
        this.logger = Logger.getLogger(ChannelLogger.class.getName());
    }

    public final void log(LogLevel level, String message, Object... args) {
        // ERROR maps to SEVERE, WARNING to WARNING and INFO to INFO; any other level maps to FINE.
        Level javaLevel = level == LogLevel.ERROR ? Level.SEVERE
                : level == LogLevel.WARNING ? Level.WARNING : level == LogLevel.INFO ? Level.INFO : Level.FINE;
        // When the level is disabled, nothing is formatted or logged.
        if (logger.isLoggable(javaLevel)) {
            // With no arguments the message is used as written, so braces in it are not parsed.
            // With arguments, "sent {0}" and 3 log "[name] sent 3".
            logger.log(javaLevel, "[" + channelName + "] " + (args.length == 0 ? message : MessageFormat.format(message, args)));
        }
    }
}
