/*
 * Answers the calls of cachedMethods from a response cache in cacheDir, kept for the cache unit;
 * primaryMethods are always fetched first. Requests whose keys are in invalidatedRequestKeys, or
 * that carry one of uncachedKeys, skip the cache.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CachingInterceptor implements ChannelInterceptor {
    public final TimeUnit cacheUnit;
    public final Set primaryMethods;
    public final Set cachedMethods;
    public final Set invalidatedRequestKeys;
    public final Set uncachedKeys;
    public final Action networkTransportProvider;
    public final Action cacheDir;

    public CachingInterceptor(TimeUnit cacheUnit, Set primaryMethods, Set cachedMethods, Set invalidatedRequestKeys,
            Set uncachedKeys, Action networkTransportProvider, Action cacheDir) {
        this.cacheUnit = cacheUnit;
        this.primaryMethods = primaryMethods;
        this.cachedMethods = cachedMethods;
        this.invalidatedRequestKeys = invalidatedRequestKeys;
        this.uncachedKeys = uncachedKeys;
        this.networkTransportProvider = networkTransportProvider;
        this.cacheDir = cacheDir;
    }
}
