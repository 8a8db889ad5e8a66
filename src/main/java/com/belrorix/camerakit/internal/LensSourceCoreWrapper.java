package com.belrorix.camerakit.internal;

// A lens processing core of a session: its LensSourceCore with the host and module it works with.
public final class LensSourceCoreWrapper implements LayerTransformer {
    public final LensSourceCore core;
    public final ComponentHost environment;
    public final LensSessionCores lensCoreModule;

    public LensSourceCoreWrapper(LensSourceCore core, ComponentHost environment, LensSessionCores lensCoreModule) {
        this.core = core;
        this.environment = environment;
        this.lensCoreModule = lensCoreModule;
    }
}
