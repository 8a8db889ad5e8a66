package com.belrorix.camerakit.internal;

// The part of a session's lens processing core that loads the lenses to apply; a LensLoaderCoreWrapper gives it with its module.
public final class LensLoaderCore {
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensLoaderCore(ComponentHost environment, LensSessionCores lensCoreModule) {
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
