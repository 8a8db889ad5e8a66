package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// Gives each call without a deadline of its own this one.
public final class DeadlineInterceptor implements ChannelInterceptor {
    public final long timeout;
    public final TimeUnit unit;

    public DeadlineInterceptor(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }
}
