package com.belrorix.camerakit.internal;

// The one monitor EGL surface, context and swap calls hold, so they never overlap across threads.
public final class EglLock {
    public static final Object LOCK = new Object();

    private EglLock() {}
}
