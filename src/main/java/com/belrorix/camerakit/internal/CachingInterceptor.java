/*
 * The response-cache step of a service channel, made with its cached methods and cache directory;
 * nothing in this build reads them back, so none of them is kept.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CachingInterceptor implements ChannelInterceptor {
    public CachingInterceptor(TimeUnit cacheUnit, Set primaryMethods, Set cachedMethods, Set invalidatedRequestKeys,
            Set uncachedKeys, Action networkTransportProvider, Action cacheDir) {
    }
}
