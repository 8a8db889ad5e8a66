package com.belrorix.camerakit.internal;

// The part of a session's lens processing core that warms lenses up before they are applied; a LensWarmupCoreWrapper gives it with its module.
public final class LensWarmupCore {
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensWarmupCore(ComponentHost environment, LensSessionCores lensCoreModule) {
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
