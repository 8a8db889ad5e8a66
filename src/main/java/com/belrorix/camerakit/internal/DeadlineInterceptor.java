package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

// The deadline step of a service channel; nothing in this build reads its deadline back.
public final class DeadlineInterceptor implements ChannelInterceptor {
    public DeadlineInterceptor(long timeout, TimeUnit unit) {
    }
}
