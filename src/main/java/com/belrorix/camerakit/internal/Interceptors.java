/*
 * Static factory methods build a new interceptor on every call, one with fixed settings and two
 * from caller-given settings.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.TimeUnit;

// The interceptors of the session's service channel.
public final class Interceptors {
    // Headers that keep a call's response out of the cache.
    public static final MetadataKey UNCACHED_KEY = new MetadataKey("x-uncached");
    public static final MetadataKey UNCACHED_KEY_ALT = new MetadataKey("x-uncached-request");

    private Interceptors() {}

    public static DeadlineInterceptor deadlineInterceptor() {
        // The deadline is fixed at 30 seconds for every interceptor built here.
        return new DeadlineInterceptor(30L, TimeUnit.SECONDS);
    }

    public static CachingInterceptor cachingInterceptor(TimeUnit cacheUnit, Set primaryMethods, Set cachedMethods,
            Set invalidatedRequestKeys, Set uncachedKeys, Action networkTransportProvider, Action cacheDir) {
        // Passes every argument through unchanged and in the same order; the raw Set and Action
        // types accept any element types.
        return new CachingInterceptor(cacheUnit, primaryMethods, cachedMethods, invalidatedRequestKeys, uncachedKeys,
                networkTransportProvider, cacheDir);
    }

    public static MetadataInterceptor metadataInterceptor(String acceptLanguage, ApplicationInfo applicationInfo,
            Provider channel) {
        // Builds one interceptor from the language value, application info and channel provider,
        // with no checks here.
        return new MetadataInterceptor(acceptLanguage, applicationInfo, channel);
    }
}
