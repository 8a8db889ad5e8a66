/*
 * Stand-in for the lens renderer's SafeNativeBridge: the base of Java objects that own a native
 * handle. It keeps the handle, refuses it once released, and runs the release action exactly once
 * on close.
 */
package com.dalmenix.sdk;

public class SafeNativeBridge implements AutoCloseable {
    private final String tag;
    private final Runnable release;
    private long nativeHandle;

    public SafeNativeBridge(long nativeHandle, String tag, Runnable release, boolean releaseOnClose,
            boolean threadSafe) {
        this.nativeHandle = nativeHandle;
        this.tag = tag;
        this.release = release;
    }

    public synchronized long getNativeHandle() {
        if (nativeHandle == 0) {
            throw new IllegalStateException(tag + " is released");
        }
        return nativeHandle;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (nativeHandle == 0) {
                return;
            }
            nativeHandle = 0;
        }
        release.run();
    }
}
