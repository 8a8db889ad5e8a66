package com.belrorix.camerakit.internal;

// A lens processing core of a session: its LensLoaderCore with the host and module it works with.
public final class LensLoaderCoreWrapper implements LayerTransformer {
    public final LensLoaderCore core;
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensLoaderCoreWrapper(LensLoaderCore core, ComponentHost environment, LensSessionCores lensCoreModule) {
        this.core = core;
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
