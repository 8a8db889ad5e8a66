package com.belrorix.camerakit.internal;

// A lens processing core of a session: its LensRequestCore with the host and module it works with.
public final class LensRequestCoreWrapper implements LayerTransformer {
    public final LensRequestCore core;
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensRequestCoreWrapper(LensRequestCore core, ComponentHost environment, LensSessionCores lensCoreModule) {
        this.core = core;
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
