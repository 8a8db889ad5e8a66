/*
 * Exclusive locks on a whole file, waiting while another process or thread of this process holds
 * it.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class FileLocks {
    private static final long RETRY_MS = 10L;

    private FileLocks() {
    }

    /** Locks the channel's file, retrying while this process already holds the lock elsewhere. */
    public static FileLock lock(FileChannel channel) throws IOException, InterruptedException {
        while (true) {
            try {
                return channel.lock();
            } catch (OverlappingFileLockException heldHere) {
                Thread.sleep(RETRY_MS);
            }
        }
    }

    /** As lock, for callers that cannot be interrupted: an interrupt fails with IOException. */
    public static FileLock acquire(FileChannel channel) throws IOException {
        try {
            return lock(channel);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while waiting for the file lock", e);
        }
    }
}
