package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalmenix.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LensesLoggerFactoryTest {
    @Test
    public void nativeLogLinesReachLogStreamSubscribersUntilTheyDispose() {
        List<Object> entries = new ArrayList<>();
        Disposable subscription = LensesLoggerFactory.logStream.subscribe(entries::add, error -> { }, () -> null);
        Logger logger = LensesLoggerFactory.INSTANCE.newLogger();

        logger.log(Logger.LogLevel.WARN, "texture lost");
        subscription.dispose();
        logger.log(Logger.LogLevel.INFO, "after dispose");

        assertEquals(1, entries.size());
        LogEntry entry = (LogEntry) entries.get(0);
        assertSame(Logger.LogLevel.WARN, entry.level);
        assertEquals("texture lost", entry.message);
    }
}
