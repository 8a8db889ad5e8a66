package com.belrorix.camerakit.internal;

// A lens processing core of a session: its FilterCore with the host and module it works with.
public final class FilterCoreWrapper implements LayerTransformer {
    public final FilterCore core;
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public FilterCoreWrapper(FilterCore core, ComponentHost environment, LensSessionCores lensCoreModule) {
        this.core = core;
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
