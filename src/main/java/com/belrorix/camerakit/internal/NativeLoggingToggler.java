package com.belrorix.camerakit.internal;

// Turns the native core's log output on or off as each configuration snapshot sets NATIVE_LOGS_ENABLED.
public final class NativeLoggingToggler implements Consumer2 {
    public final LensesLoggerFactory loggerFactory;

    public NativeLoggingToggler(LensesLoggerFactory loggerFactory) {
        this.loggerFactory = loggerFactory;
    }

    @Override
    public void accept(Object snapshot) {
        LensesLoggerFactory.debugLogging = ConfigurationSnapshot.of(snapshot).getBoolean(ConfigurationKey.NATIVE_LOGS_ENABLED);
    }
}
