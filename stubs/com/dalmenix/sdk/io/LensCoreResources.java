// Stand-in for the lens renderer core's resource access (com.dalmenix.sdk.io): set up once with
// the app's context, then hands out the resolver the core reads lens resources through.
package com.dalmenix.sdk.io;

import android.content.Context;

public final class LensCoreResources {
    private static volatile ResourceResolver resolver;

    private LensCoreResources() {
    }

    public static synchronized void initializeOnce(Context context) {
        if (resolver == null) {
            resolver = new ResourceResolver(context.getApplicationContext().getCacheDir());
        }
    }

    public static ResourceResolver getResolver() {
        ResourceResolver current = resolver;
        if (current == null) {
            throw new IllegalStateException("LensCoreResources is not initialized");
        }
        return current;
    }
}
