package com.belrorix.camerakit.internal;

import android.os.Looper;

public abstract class ThreadAssertions {

    public static final Object mainLooperLazy =
            LazyFactory.create(LazyMode.NONE, ThreadAssertions::getMainLooper);

    public static final Action mainThreadMessage =
            ThreadAssertions::getMainThreadMessage;

    public static final Action notMainThreadMessage =
            ThreadAssertions::getNotMainThreadMessage;

    public static final Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static final String getNotMainThreadMessage() {
        return "Expected to be called not on the main thread";
    }

    public static final String getMainThreadMessage() {
        return "Expected to be called on the main thread but was " + Thread.currentThread().getName();
    }

    // Checks if the current thread is the main thread
    public static void checkMainThread() {
        // Retrieve the message to display if not on the main thread
        Action lazyMessage = mainThreadMessage;

        // Compare the current thread's looper with the main looper
        if (!Checks.areEqual(Looper.myLooper(), (Looper) ((Lazy2) mainLooperLazy).getValue())) {
            // If not on the main thread, throw an IllegalStateException with the message
            throw new IllegalStateException(lazyMessage.invoke().toString());
        }
    }

    // Checks if the current thread is NOT the main thread
    public static void checkNotMainThread() {
        // Retrieve the message to display if on the main thread
        Action lazyMessage = notMainThreadMessage;

        // Get the current thread's looper
        Looper currentLooper = Looper.myLooper();

        // Threads without a looper are never the main thread
        if (currentLooper != null) {
            // Compare the current looper with the main looper
            if (currentLooper.equals((Looper) ((Lazy2) mainLooperLazy).getValue())) {
                // If on the main thread, throw an IllegalStateException with the message
                throw new IllegalStateException(lazyMessage.invoke().toString());
            }
        }
    }
}
