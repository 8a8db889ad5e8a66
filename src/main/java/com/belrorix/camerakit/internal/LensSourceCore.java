package com.belrorix.camerakit.internal;

// The part of a session's lens processing core that the sources lenses are applied from; a LensSourceCoreWrapper gives it with its module.
public final class LensSourceCore {
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensSourceCore(ComponentHost environment, LensSessionCores lensCoreModule) {
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
