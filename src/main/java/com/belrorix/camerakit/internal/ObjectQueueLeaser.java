/*
 * Hands out exclusive leases on an ObjectQueue by holding a file lock on the given file for the
 * lifetime of the lease. acquire opens the file read-write, locks its channel, and then builds the
 * queue through the provider. The provider is given a function that wraps each converter so it
 * counts into a per-lease AtomicLong. The returned QueueLease carries the queue, the counter and a
 * Closeable that frees everything exactly once, so a lease has to be closed before another
 * acquirer can get the lock.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ObjectQueueLeaser {
    public final String name;
    public final File file;
    public final Consumer3 queueProvider;

    public ObjectQueueLeaser(String prefix, File file, Consumer3 objectQueueProvider) {
        Checks.checkNotNullParameter(objectQueueProvider, "objectQueueProvider");
        name = prefix;
        this.file = file;
        queueProvider = objectQueueProvider;
    }

    public final QueueLease acquire(Label label) throws IOException, InterruptedException {
        long startTimestamp = System.nanoTime();
        LogHelper logger = LogHelper.LOGGER;
        StringBuilder logMessageBuilder = new StringBuilder("Acquiring [");
        logMessageBuilder.append(name);
        logMessageBuilder.append("] queue lease for [");
        // Logs the label's first name, or its toString when the label has no names.
        logMessageBuilder.append(!label.names.isEmpty() ? (String) label.names.get(0) : label.toString());
        logMessageBuilder.append(']');
        logger.info("ObjectQueueLeaser", logMessageBuilder.toString());
        RandomAccessFile randomAccessFile = new RandomAccessFile(this.file, "rw");
        FileChannel channel = randomAccessFile.getChannel();
        Checks.checkNotNullExpressionValue(channel, "getChannel(...)");
        // The lock is taken before the queue is built, so the queue only ever exists while this
        // lease holds the file.
        FileLock fileLock;
        try {
            fileLock = FileLocks.lock(channel);
        } catch (Throwable e) {
            randomAccessFile.close();
            throw e;
        }
        // Shared by every converter the provider wraps, and handed out with the lease.
        AtomicLong counter = new AtomicLong();
        ObjectQueue jetQueue;
        try {
            // Lets the compiler accept the IOException handler below; the provider may throw it undeclared
            if (false) {
                throw (IOException) null;
            }
            Object queue2 = queueProvider.invoke((Consumer3) converter -> wrapConverter(counter, (Converter) converter));
            ((ObjectQueue) queue2).iterator();
            jetQueue = (ObjectQueue) queue2;
        } catch (IOException | RuntimeException | Error e) {
            // Releases the file lock and closes the file before rethrowing, so a failed acquire does
            // not keep the file locked.
            try {
                fileLock.release();
            } finally {
                randomAccessFile.close();
            }
            throw e;
        }
        long endTimestamp = System.nanoTime();
        StringBuilder logMessageBuilder2 = new StringBuilder("Acquired [");
        logMessageBuilder2.append(name);
        logMessageBuilder2.append("] queue lease for [");
        logMessageBuilder2.append(!label.names.isEmpty() ? (String) label.names.get(0) : label.toString());
        logMessageBuilder2.append("] in [");
        // The logged duration covers the time from the start of acquire, lock wait included, until
        // the queue is ready.
        logMessageBuilder2.append(TimeUnit.NANOSECONDS.toMillis(endTimestamp - startTimestamp));
        logMessageBuilder2.append("ms]");
        logger.info("ObjectQueueLeaser", logMessageBuilder2.toString());
        // Per lease, so closing the returned Closeable again has no effect.
        AtomicBoolean released = new AtomicBoolean();
        return new QueueLease(jetQueue, counter, () ->
                releaseLease(released, jetQueue, fileLock, randomAccessFile, endTimestamp, this, label));
    }

    public static final void releaseLease(AtomicBoolean released, ObjectQueue jetQueue, FileLock fileLock, RandomAccessFile randomAccessFile, long acquiredAt, ObjectQueueLeaser leaser, Label label) throws IOException {
        // compareAndSet lets only the first close do the work. Later or concurrent calls return
        // without effect.
        if (released.compareAndSet(false, true)) {
            try {
                jetQueue.close();
            } finally {
                fileLock.release();
                randomAccessFile.close();
            }
            // Hold time is measured from the end of acquisition, not from its start.
            long heldFor = System.nanoTime() - acquiredAt;
            LogHelper logger = LogHelper.LOGGER;
            StringBuilder message = new StringBuilder("Released [");
            message.append(leaser.name);
            message.append("] queue lease for [");
            message.append(!label.names.isEmpty() ? (String) label.names.get(0) : label.toString());
            message.append("] after [");
            message.append(TimeUnit.NANOSECONDS.toMillis(heldFor));
            message.append("ms]");
            logger.info("ObjectQueueLeaser", message.toString());
        }
    }

    /**
     * Every converter built for this lease counts into the same AtomicLong.
     */
    public static final Converter wrapConverter(AtomicLong atomicLong, Converter converter) {
        Checks.checkNotNullParameter(converter, "converter");
        return new CountingConverter(atomicLong, converter);
    }
}
