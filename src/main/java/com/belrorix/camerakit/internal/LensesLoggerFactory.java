/*
 * Gives the native lens SDK a logger that wraps each level and message in a LogEntry and pushes it
 * into logRelay, which subscribers read through logStream. While the volatile debugLogging flag is
 * set, it also echoes the message to LogHelper under the LensesNative tag.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.InstrumentationDelegatesFactory;
import com.dalmenix.sdk.Logger;

public final class LensesLoggerFactory implements InstrumentationDelegatesFactory {

    public static final LensesLoggerFactory INSTANCE = new LensesLoggerFactory();
    public static volatile boolean debugLogging = false;
    public static final EventRelay logRelay = new EventRelay();
    public static final RelayObservable logStream = new RelayObservable(logRelay);

    @Override
    public Logger newLogger() {
        return LensesLoggerFactory::log;
    }

    public static final void log(Logger.LogLevel level, String message) {
        logRelay.accept(new LogEntry(level, message));
        if (debugLogging) {
            LogHelper.LOGGER.info("LensesNative", message);
        }
    }
}
