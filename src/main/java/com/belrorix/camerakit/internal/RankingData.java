package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Appends the ranking data of the last lens request to the calls; requestId holds that request's id.
public final class RankingData implements ChannelInterceptor {
    public final AtomicReference requestId = new AtomicReference();
}
