package com.belrorix.camerakit.internal;

// The part of a session's lens processing core that the requests to apply lenses; a LensRequestCoreWrapper gives it with its module.
public final class LensRequestCore {
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensRequestCore(ComponentHost environment, LensSessionCores lensCoreModule) {
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
