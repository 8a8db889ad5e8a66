package com.belrorix.camerakit.internal;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

// What the SDK's calls report about the session: its id, locale, connectivity and last request id.
public final class CallStateHolder {
    public final String sessionId;
    public final Locale locale;
    public final Provider requestIdProvider;
    public final Provider connectivityProvider;
    public final AtomicReference lastRequestId = new AtomicReference();

    public CallStateHolder(String sessionId, Locale locale, Provider requestIdProvider, Provider connectivityProvider) {
        this.sessionId = sessionId;
        this.locale = locale;
        this.requestIdProvider = requestIdProvider;
        this.connectivityProvider = connectivityProvider;
    }
}
