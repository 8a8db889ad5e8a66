package com.belrorix.camerakit.internal;

// Hands the status each call ends with to callback.
public final class StatusCallbackInterceptor implements ChannelInterceptor {
    public final Consumer3 callback;

    public StatusCallbackInterceptor(Consumer3 callback) {
        Checks.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
