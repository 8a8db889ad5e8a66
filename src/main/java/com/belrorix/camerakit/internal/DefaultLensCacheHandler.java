/*
 * Keeps the resource manager and lens core given to it in final fields and declares no methods.
 */
package com.belrorix.camerakit.internal;

// The lens cache of one lens core.
public final class DefaultLensCacheHandler implements LensCacheHandler {
    public final CoreResourceManager coreResourceManager;
    public final ComponentHost lensCore;

    public DefaultLensCacheHandler(CoreResourceManager coreResourceManager, ComponentHost lensCore) {
        this.coreResourceManager = coreResourceManager;
        this.lensCore = lensCore;
    }
}
