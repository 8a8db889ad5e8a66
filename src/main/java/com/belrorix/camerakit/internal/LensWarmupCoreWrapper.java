package com.belrorix.camerakit.internal;

// A lens processing core of a session: its LensWarmupCore with the host and module it works with.
public final class LensWarmupCoreWrapper implements LayerTransformer {
    public final LensWarmupCore core;
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensWarmupCoreWrapper(LensWarmupCore core, ComponentHost environment, LensSessionCores lensCoreModule) {
        this.core = core;
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
