package com.belrorix.camerakit.internal;

// The session provider of one lens core.
public final class SessionProviderImpl implements CoreSessionProvider {
    public final ComponentHost lensCore;

    public SessionProviderImpl(ComponentHost lensCore) {
        this.lensCore = lensCore;
    }
}
