package com.belrorix.camerakit.internal;

// Last stop for errors that can no longer be delivered to an observer.
public final class RxJavaPlugins {
    private RxJavaPlugins() {}

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
