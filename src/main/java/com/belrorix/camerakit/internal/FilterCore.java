package com.belrorix.camerakit.internal;

// The part of a session's lens processing core that applies lenses as filters; a FilterCoreWrapper gives it with its module.
public final class FilterCore {
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public FilterCore(ComponentHost environment, LensSessionCores lensCoreModule) {
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
