package com.belrorix.camerakit.internal;

public final class Functions {
    public static final Action EMPTY_ACTION = () -> Unit2.INSTANCE;

    public static final Consumer2 EMPTY_CONSUMER = value -> {};

    // For subscribers that gave no error callback: the error goes to RxJavaPlugins.
    public static final Consumer2 ERROR_CONSUMER = error -> RxJavaPlugins.onError(
            new IllegalStateException("The error was not handled by the subscriber", (Throwable) error));

    private Functions() {}
}
