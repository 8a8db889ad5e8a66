// Stand-in for LiveKit's io.livekit.android.util.LKLog and LoggingLevel: messages go to java.util.logging
// and are only built when the level is logged.
package io.livekit.android.util

import java.util.logging.Level
import java.util.logging.Logger

enum class LoggingLevel(val level: Level) {
    INFO(Level.INFO),
}

object LKLog {
    val logger: Logger = Logger.getLogger("LKLog")

    inline fun i(message: () -> String) {
        if (logger.isLoggable(LoggingLevel.INFO.level)) {
            logger.log(LoggingLevel.INFO.level, message())
        }
    }
}
