/*
 * Keeps a per-day session counter in a JSON file and reports each new session to a listener.
 * writeSessionDetailsAsync captures the time and the GMT-8 date at once, then returns a deferred
 * task that, on the scheduler's interval scheduler, holds a lock file while it reads the previous
 * details, computes the next ones, writes them back and notifies the listener. Errors inside the
 * task end it as completed instead of failing.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class SessionDetailsWriter implements SessionDetailsTracker {
    public final ValueProvider calendarProvider;
    public final Clock clock;
    public final IntMarker sessionDetailsListener;
    public final Scheduler scheduler;
    public final ValueProvider storageDirectoryProvider;
    public final JsonSerializer jsonSerializer;

    public SessionDetailsWriter(ValueProvider storageDirectoryProvider,
                                IntMarker sessionDetailsListener,
                                Clock clock,
                                JsonSerializer jsonSerializer,
                                Scheduler scheduler) {
        // The calendar source is always currentCalendar; only the other dependencies come from the
        // caller.
        ValueProvider calendarProvider = SessionDetailsWriter::currentCalendar;
        Checks.checkNotNullParameter(storageDirectoryProvider, "storageDirectoryProvider");
        Checks.checkNotNullParameter(calendarProvider, "calendarProvider");
        Checks.checkNotNullParameter(sessionDetailsListener, "onSessionDetailsAvailable");
        Checks.checkNotNullParameter(jsonSerializer, "jsonSerializer");
        this.storageDirectoryProvider = storageDirectoryProvider;
        this.calendarProvider = calendarProvider;
        this.sessionDetailsListener = sessionDetailsListener;
        this.clock = clock;
        this.jsonSerializer = jsonSerializer;
        this.scheduler = scheduler;
    }

    public static final Calendar currentCalendar() {
        // A fixed "GMT-8" zone has no daylight saving shift, so the stored date fields always use
        // the same offset.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT-8"));
    }

    @Override
    public final ObservableFactory writeSessionDetailsAsync() {
        final Unit2 message = Unit2.INSTANCE;
        // The timestamp and the date are captured when the method is called, not when the task
        // later runs.
        final long timestamp = clock.now(TimeUnit.MILLISECONDS);
        Calendar calendar = (Calendar) calendarProvider.provide();
        int dayOfMonth = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so adding 1 stores January as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return ObservableFactory.fromRunnable(() -> {
            try {
                File storageDirectory = (File) storageDirectoryProvider.provide();
                File sessionDetailsFile = new File(storageDirectory, "session_details.json");
                // A separate lock file is locked, rather than the data file itself, so the data
                // file can be rewritten while the lock is held.
                File sessionDetailsLockFile = new File(storageDirectory, "session_details.json.lock");
                File parentDirectory = sessionDetailsLockFile.getParentFile();
                // mkdirs creates a missing storage directory before the lock file is opened.
                if (parentDirectory != null) {
                    parentDirectory.mkdirs();
                }
                RandomAccessFile randomAccessFile = new RandomAccessFile(sessionDetailsLockFile, "rw");
                FileChannel channel = randomAccessFile.getChannel();
                Checks.checkNotNullExpressionValue(channel, "getChannel(...)");
                FileLock fileLock;
                try {
                    fileLock = FileLocks.acquire(channel);
                } catch (IOException e) {
                    // If locking fails, the file is closed before the exception is rethrown, so
                    // the handle does not leak.
                    randomAccessFile.close();
                    throw e;
                }
                try {
                    SessionDetails previousDetails = null;
                    if (sessionDetailsFile.exists()) {
                        try {
                            FileInputStream inputStream = new FileInputStream(sessionDetailsFile);
                            try {
                                previousDetails = (SessionDetails) jsonSerializer.fromJson(inputStream, SessionDetails.class);
                            } catch (Throwable throwable) {
                                Closeables.closeFinally(inputStream, throwable);
                                throw throwable;
                            }
                            inputStream.close();
                        } catch (IOException exception) {
                            // A file that cannot be read is logged and treated as if no previous
                            // details existed.
                            LogHelper.LOGGER.error("SessionTrackers", exception, "Failure while reading session details from file: " + sessionDetailsFile);
                            previousDetails = null;
                        }
                    }
                    SessionDetails newDetails;
                    // On the same date the id grows by one; for example, previous id 4 on day 12,
                    // month 3 gives id 5 with firstInMonth false.
                    if (previousDetails != null && previousDetails.getPstDateDay() == dayOfMonth && previousDetails.getPstDateMonth() == month && previousDetails.getPstDateYear() == year) {
                        newDetails = new SessionDetails(previousDetails.getSessionId() + ((long) 1), false, dayOfMonth, month, year);
                    } else {
                        // On a new date the id resets to 1; for example, 31 Jan followed by 1 Feb
                        // gives true, and 3 Mar followed by 4 Mar gives false.
                        boolean firstInMonth = previousDetails == null || (month != previousDetails.getPstDateMonth() || year != previousDetails.getPstDateYear());
                        newDetails = new SessionDetails(1, firstInMonth, dayOfMonth, month, year);
                    }
                    try {
                        String json = jsonSerializer.toJson(newDetails);
                        // A null JSON string skips the write, but the listener is still notified.
                        if (json != null) {
                            FileOutputStream outputStream = new FileOutputStream(sessionDetailsFile);
                            try {
                                byte[] data = json.getBytes(Charsets.UTF_8);
                                Checks.checkNotNullExpressionValue(data, "getBytes(...)");
                                outputStream.write(data);
                            } catch (Throwable throwable) {
                                Closeables.closeFinally(outputStream, throwable);
                                throw throwable;
                            }
                            outputStream.close();
                        }
                        SessionDetailsSnapshot newNotification = new SessionDetailsSnapshot(
                                newDetails.getSessionId(),
                                newDetails.isFirstSessionOfTheMonth(),
                                newDetails.getPstDateDay(),
                                newDetails.getPstDateMonth(),
                                newDetails.getPstDateYear(),
                                timestamp
                        );
                        // The listener receives Unit2.INSTANCE and the new snapshot; a write
                        // failure is logged and skips this call.
                        sessionDetailsListener.invoke(message, newNotification);
                    } catch (IOException exception) {
                        LogHelper.LOGGER.error("SessionTrackers", exception, "Failure while writing session details to file: " + sessionDetailsFile);
                    }
                } finally {
                    // The lock is released and the file closed whatever happened while reading or
                    // writing.
                    fileLock.release();
                    randomAccessFile.close();
                }
            } catch (IOException exception) {
                // The IOException leaves the Runnable unchecked; onErrorComplete then turns it,
                // like any other error, into plain completion.
                throw sneakyThrow(exception);
            }
        }).onErrorComplete().subscribeOn(scheduler.intervalScheduler);
    }

    // Rethrows a checked exception unchanged from inside the Runnable.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
