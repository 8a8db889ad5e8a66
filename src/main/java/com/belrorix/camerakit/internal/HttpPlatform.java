package com.belrorix.camerakit.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

// What the HTTP client takes from the platform it runs on.
public final class HttpPlatform {
    public static final HttpPlatform INSTANCE = new HttpPlatform();

    private HttpPlatform() {}

    // The stack that started a call, kept only while fine logging is on for the client; else null.
    public final Throwable captureCallStack() {
        if (Logger.getLogger(HttpClient.class.getName()).isLoggable(Level.FINE)) {
            return new Throwable("call started here");
        }
        return null;
    }
}
